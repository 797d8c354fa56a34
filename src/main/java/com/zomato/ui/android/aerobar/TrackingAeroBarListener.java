/*
 * Aero bar listener whose only effect is removing the entry from AeroBarManager when its cross or
 * body is tapped or it is opened; all other events do nothing.
 */
package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class TrackingAeroBarListener implements AeroBarListener {
  @Override
  public final void onShown(@NonNull AeroBarData data, boolean isPageChange) {
  }

  @Override
  public final void onViewClicked(@NonNull AeroBarData data) {
  }

  @Override
  public final void onCrossClicked(@NonNull AeroBarData data) {
    AeroBarManager.INSTANCE.removeData(data);
  }

  @Override
  public final void onOpened(@NonNull AeroBarData data) {
    this.onBodyClicked(data);
  }

  @Override
  public final void onRated(@NonNull AeroBarData data, int stars) {
  }

  /**
   * Opening also removes the entry, since onOpened delegates here.
   */
  @Override
  public final void onBodyClicked(@NonNull AeroBarData data) {
    AeroBarManager.INSTANCE.removeData(data);
  }

  @Override
  public final void onItemsLoaded(
      @NonNull ArrayList items,
      int position,
      CollapseDismissListener collapseDismissListener) {
  }
}
