/*
 * Turns the cw_common_widgetized_fragment view tree, rooted in a LinearLayout, into typed fields
 * for a RecyclerView, a LoadingErrorOverlay and a StickyOverlay. inflate builds the tree and
 * passes its root to bind. bind finds the three children in a fixed order and calls the
 * constructor only once all of them are present. The constructor checks nothing, so a binding
 * built straight from it holds whatever views the caller passes.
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
 * Typed holder for the cw_common_widgetized_fragment layout: its root and every child view with an id.
 */
public final class CwCommonWidgetizedFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay;

  public CwCommonWidgetizedFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.stickyOverlay = stickyOverlay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than the plain View of the interface.
    return rootView;
  }

  @NonNull
  public static CwCommonWidgetizedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-built layout params; use the three-argument form
    // when it will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CwCommonWidgetizedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added afterwards only when
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.cw_common_widgetized_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static CwCommonWidgetizedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: recycler_view and loading_error_overlay are found but sticky_overlay is not.
    // The third check then breaks out with id set to R.id.sticky_overlay, and the exception names
    // that entry.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.sticky_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay = ViewFinder.findChildViewById(id, rootView);
      if (stickyOverlay == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all three lookups succeed. A root of another type
      // throws ClassCastException here, not the missing-view exception.
      return new CwCommonWidgetizedFragmentBinding((android.widget.LinearLayout) rootView, recyclerView, loadingErrorOverlay, stickyOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
