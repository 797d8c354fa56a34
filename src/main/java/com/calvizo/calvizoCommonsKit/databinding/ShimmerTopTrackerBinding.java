package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the shimmer_top_tracker layout. CrystalFragmentV2BindingInflater looks the views up and
 * passes them in constructor order.
 */
public final class ShimmerTopTrackerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineVertical2;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine1;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine2;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine21;

  // The last slot is an int the inflater passes (1); nothing reads it.
  public ShimmerTopTrackerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.Guideline guidelineVertical2, @NonNull com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine1, @NonNull com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine2, @NonNull com.zomato.ui.atomiclib.molecules.ShimmerChildView itemLine21, int unusedSlot) {
    this.rootView = rootView;
    this.guidelineVertical2 = guidelineVertical2;
    this.itemLine1 = itemLine1;
    this.itemLine2 = itemLine2;
    this.itemLine21 = itemLine21;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
