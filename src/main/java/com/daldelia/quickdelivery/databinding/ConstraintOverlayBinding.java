/*
 * Pairs a ConstraintLayout root with one LoadingErrorOverlay child. The constructor just stores
 * both, and getRoot returns the root for display.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

public final class ConstraintOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  public ConstraintOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorOverlay loadingOverlay) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
