/*
 * Pairs a ConstraintLayout root with a nested IncludeToolbarSearchBinding. The constructor stores
 * both references as given, and getRoot hands back the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;

public final class ConstraintToolbarOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toolbar include's children are reached through this nested binding's fields.
   */
  @NonNull
  public final IncludeToolbarSearchBinding toolbarBinding;

  public ConstraintToolbarOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarSearchBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
