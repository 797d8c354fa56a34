/*
 * Aero bar listener that opens a photo gallery with the list it was built with when the entry's
 * view or body is tapped or the entry is opened, and removes the entry from AeroBarManager when
 * its cross is tapped; showing, rating and item-load events do nothing.
 */
package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * {@link AeroBarListener} that passes the gallery photos list.
 */
public final class ListAeroBarListener implements AeroBarListener {
  /**
   * Passed as-is to openGalleryWithPhotos on each tap.
   */
  public final ArrayList items;

  @Override
  public final void onShown(@NonNull AeroBarData data, boolean isPageChange) {
  }

  @Override
  public final void onViewClicked(@NonNull AeroBarData data) {
    AeroBarHelper.openGalleryWithPhotos(data, this.items);
  }

  @Override
  public final void onOpened(@NonNull AeroBarData data) {
    this.onBodyClicked(data);
  }

  @Override
  public final void onRated(@NonNull AeroBarData data, int stars) {
  }

  @Override
  public final void onCrossClicked(@NonNull AeroBarData data) {
    AeroBarManager.INSTANCE.removeData(data);
  }

  @Override
  public final void onBodyClicked(@NonNull AeroBarData data) {
    AeroBarHelper.openGalleryWithPhotos(data, this.items);
  }

  @Override
  public final void onItemsLoaded(
      @NonNull ArrayList items,
      int position,
      CollapseDismissListener collapseDismissListener) {
  }

  public ListAeroBarListener(ArrayList items) {
    this.items = items;
  }
}
