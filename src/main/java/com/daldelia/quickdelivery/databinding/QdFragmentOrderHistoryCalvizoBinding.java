/*
 * Keeps the order history screen's two required children, a RecyclerView and a loading/error
 * overlay, as typed fields under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind checks the recycler view first and the overlay second, and returns a binding only
 * when both are present.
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
 * Typed holder for the qd_fragment_order_history_calvizo layout: its root and every child view with an id.
 */
public final class QdFragmentOrderHistoryCalvizoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderHistoryRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  public QdFragmentOrderHistoryCalvizoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView orderHistoryRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay) {
    this.rootView = rootView;
    this.orderHistoryRv = orderHistoryRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentOrderHistoryCalvizoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentOrderHistoryCalvizoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's root rather than parent. The
    // attach, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_fragment_order_history_calvizo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentOrderHistoryCalvizoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_history_rv;
      androidx.recyclerview.widget.RecyclerView orderHistoryRv = ViewFinder.findChildViewById(id, rootView);
      if (orderHistoryRv == null) {
        break missingId;
      }

      // Looked up only after order_history_rv is found, so when both are missing the error names
      // order_history_rv.
      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      // Fails with ClassCastException, instead of the missing-view message, if the root passed to
      // bind is not a LinearLayout.
      return new QdFragmentOrderHistoryCalvizoBinding((android.widget.LinearLayout) rootView, orderHistoryRv, loadingErrorOverlay);
    }
    // getResourceName turns the int id into its package:id/entry form. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
