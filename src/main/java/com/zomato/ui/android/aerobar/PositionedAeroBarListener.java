/*
 * Aero bar listener bound to a fixed position: view taps, body taps and opens all call
 * openReviewOrUserPage with the entry and that position, the cross removes the entry from
 * AeroBarManager, and show, rating and item-load events are ignored.
 */
package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * {@link AeroBarListener} that handles clicks on a particular position.
 */
public final class PositionedAeroBarListener implements AeroBarListener {
  /**
   * Set once in the constructor and passed to openReviewOrUserPage on every tap.
   */
  public final int position;

  @Override
  public final void onShown(@NonNull AeroBarData data, boolean isPageChange) {
  }

  @Override
  public final void onCrossClicked(@NonNull AeroBarData data) {
    AeroBarManager.INSTANCE.removeData(data);
  }

  @Override
  public final void onViewClicked(@NonNull AeroBarData data) {
    AeroBarHelper.openReviewOrUserPage(data, this.position);
  }

  @Override
  public final void onOpened(@NonNull AeroBarData data) {
    this.onBodyClicked(data);
  }

  @Override
  public final void onRated(@NonNull AeroBarData data, int stars) {
  }

  @Override
  public final void onBodyClicked(@NonNull AeroBarData data) {
    AeroBarHelper.openReviewOrUserPage(data, this.position);
  }

  @Override
  public final void onItemsLoaded(
      @NonNull ArrayList items,
      int position,
      CollapseDismissListener collapseDismissListener) {
  }

  public PositionedAeroBarListener(int position) {
    this.position = position;
  }
}
