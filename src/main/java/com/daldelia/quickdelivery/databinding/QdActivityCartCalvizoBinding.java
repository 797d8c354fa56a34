/*
 * Inflates or adopts the qd_activity_cart_calvizo layout and exposes its LinearLayout root, a
 * FrameLayout container and a nested IncludeToolbarSearchBinding for the included toolbar. inflate
 * creates the view tree and hands it to bind, which looks the children up in a fixed order inside
 * a labeled block. The first child not found breaks out, and the method throws a
 * NullPointerException carrying that id's resource name.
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
 * Typed holder for the qd_activity_cart_calvizo layout: its root and every child view with an id.
 */
public final class QdActivityCartCalvizoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch;

  /**
   * Takes the toolbar binding before container, unlike the field order; bind passes its arguments
   * in this same order.
   */
  public QdActivityCartCalvizoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbarSearch = includeToolbarSearch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityCartCalvizoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityCartCalvizoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_activity_cart_calvizo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdActivityCartCalvizoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so when a break leaves this block it still holds
    // the id that was not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.include_toolbar_search;
      View includeToolbarSearchView = ViewFinder.findChildViewById(id, rootView);
      if (includeToolbarSearchView == null) {
        break missingId;
      }
      // The included view is wrapped by IncludeToolbarSearchBinding.bind, so a child missing
      // inside the toolbar fails from that call rather than through this method's label.
      com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch = com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding.bind(includeToolbarSearchView);

      id = R.id.container;
      android.widget.FrameLayout container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      return new QdActivityCartCalvizoBinding((android.widget.LinearLayout) rootView, includeToolbarSearch, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
