/*
 * Inflates or adopts the qd_activity_widgetized_layout layout and exposes its LinearLayout root
 * and the FrameLayout under container. bind checks the root for null, looks up the container once,
 * and throws a NullPointerException naming the container resource when it is absent. It uses
 * direct checks rather than a labeled block because there is a single child.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_activity_widgetized_layout layout: its root and every child view with an id.
 */
public final class QdActivityWidgetizedLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  public QdActivityWidgetizedLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityWidgetizedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityWidgetizedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.qd_activity_widgetized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdActivityWidgetizedLayoutBinding bind(@NonNull View rootView) {
    // Runs before any use of rootView, so a null root is reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    android.widget.FrameLayout container = ViewFinder.findChildViewById(R.id.container, rootView);
    if (container == null) {
      String missingContainer = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingContainer));
    }
    return new QdActivityWidgetizedLayoutBinding((android.widget.LinearLayout) rootView, container);
  }
}
