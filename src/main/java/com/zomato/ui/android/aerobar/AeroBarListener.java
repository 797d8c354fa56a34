/*
 * Callback contract the aero bar uses to report events on one AeroBarData entry: taps on its
 * parts, opening, dismissal via the cross, being shown, ratings, and a loaded item list with a
 * position.
 */
package com.zomato.ui.android.aerobar;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface AeroBarListener {
  void onViewClicked(@NonNull AeroBarData data);

  void onOpened(@NonNull AeroBarData data);

  void onCrossClicked(@NonNull AeroBarData data);

  void onShown(@NonNull AeroBarData data, boolean isPageChange);

  void onBodyClicked(@NonNull AeroBarData data);

  void onRated(@NonNull AeroBarData data, int stars);

  void onItemsLoaded(
      @NonNull ArrayList items, int position, @NonNull CollapseDismissListener collapseDismissListener);
}
