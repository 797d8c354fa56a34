/*
 * Binds a ConstraintLayout root, a LoadingErrorOverlay and a RecyclerView. The three references
 * are stored exactly as passed, with no lookup or validation, and getRoot returns the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class ConstraintRecyclerOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  public ConstraintRecyclerOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
