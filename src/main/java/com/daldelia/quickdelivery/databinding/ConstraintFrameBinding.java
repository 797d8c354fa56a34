/*
 * Pairs a ConstraintLayout root with a FrameLayout container and a nested RelativeBinding for an
 * included layout. The constructor only stores these three references and does no lookup of its
 * own.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.RelativeBinding;

public final class ConstraintFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The included layout's views are reached through this nested binding's own fields, not through
   * fields of this class.
   */
  @NonNull
  public final RelativeBinding toolbarBinding;

  public ConstraintFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeBinding toolbarBinding) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
