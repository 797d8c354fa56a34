/*
 * Turns the cw_common_widgetized_activity view tree into one object with typed fields. Both
 * inflate methods end in bind, and bind checks every child before it calls the constructor. Code
 * that already holds a root view should therefore go through bind as well. The toolbar-search
 * child is wrapped by IncludeToolbarSearchBinding.bind, so a view missing inside that part fails
 * there, under that child's own resource name.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the cw_common_widgetized_activity layout: its root and every child view with an id.
 */
public final class CwCommonWidgetizedActivityBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch;

  /**
   * Stores the views exactly as given and does no lookups or null checks of its own; the checking
   * happens in bind.
   */
  public CwCommonWidgetizedActivityBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout container, @NonNull com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch) {
    this.rootView = rootView;
    this.container = container;
    this.includeToolbarSearch = includeToolbarSearch;
  }

  /**
   * Declares the narrower ConstraintLayout return type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CwCommonWidgetizedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes go unused until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CwCommonWidgetizedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the adding to the next step. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cw_common_widgetized_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static CwCommonWidgetizedActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of the labeled block past the return, so the code after the block runs
    // only on a failure. id keeps the id last tried, which means the message names the first
    // missing child in lookup order.
    missingId: {
      id = R.id.container;
      android.widget.LinearLayout container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.include_toolbar_search;
      View includeToolbarSearchView = ViewFinder.findChildViewById(id, rootView);
      if (includeToolbarSearchView == null) {
        break missingId;
      }
      com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch = com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding.bind(includeToolbarSearchView);

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CwCommonWidgetizedActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, includeToolbarSearch);
    }
    // getResourceName returns package:type/entry, so when only the second lookup fails the message
    // ends in :id/include_toolbar_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
