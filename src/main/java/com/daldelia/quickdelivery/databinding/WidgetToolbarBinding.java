/*
 * Pairs a ConstraintLayout root with an IncludeToolbarSearchBinding for an included toolbar. Both
 * references are kept as passed, and getRoot exposes the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;

public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The included toolbar's views are reached through this nested binding's fields.
   */
  @NonNull
  public final IncludeToolbarSearchBinding widgetToolbarBinding;

  public WidgetToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarSearchBinding widgetToolbarBinding) {
    this.rootView = rootView;
    this.widgetToolbarBinding = widgetToolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
