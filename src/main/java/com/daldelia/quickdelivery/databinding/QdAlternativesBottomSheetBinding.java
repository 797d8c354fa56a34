/*
 * Inflates or adopts the qd_alternatives_bottom_sheet layout and exposes its LinearLayout root, a
 * RecyclerView under qd_rv, a LoadingErrorOverlay and a FrameLayout close button container. bind
 * fetches these three children in that order inside a labeled block, storing each id before its
 * lookup. The first null result breaks out and the method throws a NullPointerException with that
 * id's resource name, so a layout lacking both the overlay and the close container reports
 * loading_error_overlay.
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
 * Typed holder for the qd_alternatives_bottom_sheet layout: its root and every child view with an id.
 */
public final class QdAlternativesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView qdRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final android.widget.FrameLayout closeButtonContainer;

  public QdAlternativesBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView qdRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull android.widget.FrameLayout closeButtonContainer) {
    this.rootView = rootView;
    this.qdRv = qdRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.closeButtonContainer = closeButtonContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdAlternativesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdAlternativesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout parameters while
    // requiring a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qd_alternatives_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdAlternativesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qd_rv;
      androidx.recyclerview.widget.RecyclerView qdRv = ViewFinder.findChildViewById(id, rootView);
      if (qdRv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      // This id is camel case, unlike the others in this method, and must match the layout's id
      // exactly as written.
      id = R.id.closeButtonContainer;
      android.widget.FrameLayout closeButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a different root type throws ClassCastException.
      return new QdAlternativesBottomSheetBinding((android.widget.LinearLayout) rootView, qdRv, loadingErrorOverlay, closeButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
