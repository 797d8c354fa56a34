/*
 * Holds a LinearLayout root with a nested CloseButtonBinding toolbar, a LoadingErrorOverlay and a
 * RecyclerView. The four references are stored exactly as passed, with no lookup, and getRoot
 * returns the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class LinearOverlayRecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The toolbar's inner views come through this nested binding's own fields.
   */
  @NonNull
  public final CloseButtonBinding toolbarBinding;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public LinearOverlayRecyclerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CloseButtonBinding toolbarBinding, @NonNull LoadingErrorOverlay loadingOverlay,
      @NonNull RecyclerView recyclerView) {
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
