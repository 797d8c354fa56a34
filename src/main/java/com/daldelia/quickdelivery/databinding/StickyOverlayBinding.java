/*
 * Holds a ConstraintLayout root, a RecyclerView, a StickyOverlay and a nested CloseButtonBinding
 * toolbar. The four references are stored unchanged by the constructor, and getRoot returns the
 * root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;

public final class StickyOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyOverlay stickyOverlay;

  /**
   * The close-button toolbar's children are reached through this nested binding's fields.
   */
  @NonNull
  public final CloseButtonBinding toolbarBinding;

  public StickyOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StickyOverlay stickyOverlay,
      @NonNull CloseButtonBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stickyOverlay = stickyOverlay;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
