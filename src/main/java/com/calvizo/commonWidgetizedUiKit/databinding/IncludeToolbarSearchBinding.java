/*
 * Turns the include_toolbar_search view tree into typed fields for a Toolbar, back and right
 * ImageViews, a ZTextView title and a search container. It can be inflated on its own.
 * CwCommonWidgetizedActivityBinding.bind also calls its bind on a view that already sits inside a
 * larger layout, and in that case no inflate runs. bind looks up the five children in a fixed
 * order and builds the binding only when every one is found.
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
 * Typed holder for the include_toolbar_search layout: its root and every child view with an id.
 */
public final class IncludeToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView ivToolbarBack;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvToolbarTitle;

  @NonNull
  public final android.widget.ImageView ivToolbarRight;

  @NonNull
  public final android.widget.LinearLayout searchContainer;

  public IncludeToolbarSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.ImageView ivToolbarBack, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvToolbarTitle, @NonNull android.widget.ImageView ivToolbarRight, @NonNull android.widget.LinearLayout searchContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivToolbarBack = ivToolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.ivToolbarRight = ivToolbarRight;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached with no
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below is the only attach step. A null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.include_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static IncludeToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup is made against rootView, including those for the icons and title, and never
    // against toolbar. The first null stops the search. For example, if toolbar and
    // iv_toolbar_back exist but tv_toolbar_title does not, the message names tv_toolbar_title even
    // when the two later views are missing too, because they are never looked up.
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      android.widget.ImageView ivToolbarBack = ViewFinder.findChildViewById(id, rootView);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvToolbarTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right;
      android.widget.ImageView ivToolbarRight = ViewFinder.findChildViewById(id, rootView);
      if (ivToolbarRight == null) {
        break missingId;
      }

      id = R.id.search_container;
      android.widget.LinearLayout searchContainer = ViewFinder.findChildViewById(id, rootView);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five views are found. When this bind is
      // reached from the activity binding's bind, a ClassCastException here passes out through
      // that call.
      return new IncludeToolbarSearchBinding((android.widget.LinearLayout) rootView, toolbar, ivToolbarBack, tvToolbarTitle, ivToolbarRight, searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
