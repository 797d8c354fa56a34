/*
 * Binds a ConstraintLayout root with a RecyclerView, a LoadingErrorOverlay and a plain View
 * divider. The constructor assigns the four references as given, without lookup, and getRoot
 * returns the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class RecyclerOverlayDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  /**
   * The divider is typed only as View, so nothing beyond the base View API is available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  public RecyclerOverlayDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingErrorOverlay loadingOverlay,
      @NonNull View divider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingOverlay = loadingOverlay;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
