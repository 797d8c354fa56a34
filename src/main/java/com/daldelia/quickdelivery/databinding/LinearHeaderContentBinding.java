/*
 * Holds a LinearLayout root and its parts: a nested CloseButtonBinding header, left and right
 * LinearLayout containers, an ImageView icon, a ZTextView title and a ConstraintLayout content
 * area. The constructor assigns all seven references unchanged and performs no lookup.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LinearHeaderContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CloseButtonBinding headerBinding;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * leftContainer and rightContainer are both LinearLayout, as is rootView, so swapping those
   * arguments still compiles and binds the wrong views. Keep the parameter order.
   */
  public LinearHeaderContentBinding(@NonNull LinearLayout rootView,
      @NonNull CloseButtonBinding headerBinding, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull ImageView iconView,
      @NonNull ZTextView titleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
