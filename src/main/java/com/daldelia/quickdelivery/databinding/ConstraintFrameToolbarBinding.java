/*
 * Combines a ConstraintLayout root, a FrameLayout container and an IncludeToolbarSearchBinding for
 * a toolbar include. The constructor only assigns the three references, and getRoot exposes the
 * root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;

public final class ConstraintFrameToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The toolbar's inner views live in this nested binding, so callers read them as
   * toolbarBinding's fields.
   */
  @NonNull
  public final IncludeToolbarSearchBinding toolbarBinding;

  public ConstraintFrameToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull IncludeToolbarSearchBinding toolbarBinding) {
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
