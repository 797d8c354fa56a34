/*
 * Holds the cancel-order bottom sheet's views as typed fields: a RecyclerView, a FrameLayout and a
 * ZButton under a LinearLayout root. inflate builds the tree from its layout resource and
 * delegates to bind. bind looks each child up in turn and either builds the binding or throws,
 * naming the first id it could not find.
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
 * Typed holder for the qd_cancel_order_bottomsheet layout: its root and every child view with an id.
 */
public final class QdCancelOrderBottomsheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cancelDialog;

  @NonNull
  public final android.widget.FrameLayout closeButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton cancelButton;

  public QdCancelOrderBottomsheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView cancelDialog, @NonNull android.widget.FrameLayout closeButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZButton cancelButton) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.closeButtonContainer = closeButtonContainer;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCancelOrderBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdCancelOrderBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_cancel_order_bottomsheet, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdCancelOrderBottomsheetBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break out of the labelled block it names
    // the view that failed.
    int id;
    missingId: {
      id = R.id.cancel_dialog;
      androidx.recyclerview.widget.RecyclerView cancelDialog = ViewFinder.findChildViewById(id, rootView);
      if (cancelDialog == null) {
        break missingId;
      }

      // This lookup runs only once cancel_dialog is present. For example, if cancel_dialog is
      // found but this view is not, the thrown message ends in id/closeButtonContainer and
      // cancelButton is never looked up.
      id = R.id.closeButtonContainer;
      android.widget.FrameLayout closeButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      com.zomato.ui.atomiclib.atom.ZButton cancelButton = ViewFinder.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new QdCancelOrderBottomsheetBinding((android.widget.LinearLayout) rootView, cancelDialog, closeButtonContainer, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
