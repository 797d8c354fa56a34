/*
 * Groups the shimmer_crystal_layout root ConstraintLayout with a horizontal guideline, the bottom
 * sheet ShimmerView and the nested top tracker binding. It stores what it is given and does no
 * lookups or checks.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the shimmer_crystal_layout layout. CrystalFragmentV2BindingInflater looks the views up and
 * passes them in constructor order.
 */
public final class ShimmerCrystalLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineHorizontal1;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.ShimmerView shimmerViewBottomSheet;

  /**
   * Held as a binding rather than a view, so the tracker's own children are reached through its
   * fields, and its root through shimmerTopTracker.getRoot().
   */
  @NonNull
  public final ShimmerTopTrackerBinding shimmerTopTracker;

  public ShimmerCrystalLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.Guideline guidelineHorizontal1, @NonNull com.zomato.ui.atomiclib.molecules.ShimmerView shimmerViewBottomSheet, @NonNull ShimmerTopTrackerBinding shimmerTopTracker) {
    this.rootView = rootView;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.shimmerViewBottomSheet = shimmerViewBottomSheet;
    this.shimmerTopTracker = shimmerTopTracker;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
