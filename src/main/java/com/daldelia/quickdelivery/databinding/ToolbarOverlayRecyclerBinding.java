/*
 * Binds a ConstraintLayout root with a nested IncludeToolbarSearchBinding, a LoadingErrorOverlay
 * and a RecyclerView. The constructor stores the four references exactly as given.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;

public final class ToolbarOverlayRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toolbar include's child views are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final IncludeToolbarSearchBinding toolbarBinding;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public ToolbarOverlayRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarSearchBinding toolbarBinding,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
