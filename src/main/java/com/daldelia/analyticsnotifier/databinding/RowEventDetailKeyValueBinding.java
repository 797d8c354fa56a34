/*
 * Turns the row_event_detail_key_value view tree into typed fields for a name text view and a
 * value text view under a LinearLayout root. Both inflate methods end in bind, which looks up the
 * two children and builds the binding only when both are found. The constructor performs no checks
 * of its own.
 */
package com.daldelia.analyticsnotifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the row_event_detail_key_value layout: its root and every child view with an id.
 */
public final class RowEventDetailKeyValueBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView txtHeaderName;

  @NonNull
  public final android.widget.TextView txtHeaderValue;

  /**
   * Stores both text views as passed; nothing here confirms they belong to rootView.
   */
  public RowEventDetailKeyValueBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtHeaderName, @NonNull android.widget.TextView txtHeaderValue) {
    this.rootView = rootView;
    this.txtHeaderName = txtHeaderName;
    this.txtHeaderValue = txtHeaderValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached only by the explicit addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_event_detail_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static RowEventDetailKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // If txt_header_name is absent, the first check breaks out before txt_header_value is looked
    // up, and the message names txt_header_name. A missing value view alone is reported as
    // txt_header_value.
    missingId: {
      id = R.id.txt_header_name;
      android.widget.TextView txtHeaderName = ViewFinder.findChildViewById(id, rootView);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txt_header_value;
      android.widget.TextView txtHeaderValue = ViewFinder.findChildViewById(id, rootView);
      if (txtHeaderValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrong root type surfaces as
      // ClassCastException only after both lookups pass.
      return new RowEventDetailKeyValueBinding((android.widget.LinearLayout) rootView, txtHeaderName, txtHeaderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
