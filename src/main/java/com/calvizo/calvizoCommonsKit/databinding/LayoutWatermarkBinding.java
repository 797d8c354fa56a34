package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class LayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView ivLogo;

  public LayoutWatermarkBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
