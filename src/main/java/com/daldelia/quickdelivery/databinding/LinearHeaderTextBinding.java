/*
 * Wraps a LinearLayout root with a nested CloseButtonBinding header, a LinearLayout and a
 * ConstraintLayout container, and a ZTextView title. The constructor stores the five references as
 * given.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LinearHeaderTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CloseButtonBinding headerBinding;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ZTextView titleText;

  /**
   * rootView and contentContainer share the LinearLayout type, so exchanging them compiles without
   * error. Callers must follow the declared order.
   */
  public LinearHeaderTextBinding(@NonNull LinearLayout rootView,
      @NonNull CloseButtonBinding headerBinding, @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentContainer = contentContainer;
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
