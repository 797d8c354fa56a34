/*
 * Turns the row_event view tree into typed fields for an event's name, its important keys, a
 * timestamp and a FrameLayout status indicator. inflate creates the row and passes its root to
 * bind, which finds the four children in order. The constructor runs only once all four children
 * are found. Building the binding straight from the constructor skips every check, so bind is the
 * path that guarantees all fields refer to real views of the row.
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
 * Typed holder for the row_event layout: its root and every child view with an id.
 */
public final class RowEventBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView txtEventName;

  @NonNull
  public final android.widget.TextView txtEventImportantKeys;

  @NonNull
  public final android.widget.TextView txtTimestamp;

  @NonNull
  public final android.widget.FrameLayout viewEventStatusIndicator;

  /**
   * Assigns the given views with no lookup or validation; bind is the caller that ensures they are
   * non-null.
   */
  public RowEventBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtEventName, @NonNull android.widget.TextView txtEventImportantKeys, @NonNull android.widget.TextView txtTimestamp, @NonNull android.widget.FrameLayout viewEventStatusIndicator) {
    this.rootView = rootView;
    this.txtEventName = txtEventName;
    this.txtEventImportantKeys = txtEventImportantKeys;
    this.txtTimestamp = txtTimestamp;
    this.viewEventStatusIndicator = viewEventStatusIndicator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row without parent-built layout params, which can lose its layout width and
    // height settings when it is placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent that adds its children itself, such as a RecyclerView, needs attachToParent false
    // here. parent is still passed so that the row's layout params are built from it.
    View root = inflater.inflate(R.layout.row_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static RowEventBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declared order and stop at the first null. id then still holds that
    // child's id, so the exception after the block names it. For example, if only txt_timestamp is
    // absent, the first two lookups pass and the third breaks out with R.id.txt_timestamp.
    missingId: {
      id = R.id.txt_event_name;
      android.widget.TextView txtEventName = ViewFinder.findChildViewById(id, rootView);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_important_keys;
      android.widget.TextView txtEventImportantKeys = ViewFinder.findChildViewById(id, rootView);
      if (txtEventImportantKeys == null) {
        break missingId;
      }

      id = R.id.txt_timestamp;
      android.widget.TextView txtTimestamp = ViewFinder.findChildViewById(id, rootView);
      if (txtTimestamp == null) {
        break missingId;
      }

      id = R.id.view_event_status_indicator;
      android.widget.FrameLayout viewEventStatusIndicator = ViewFinder.findChildViewById(id, rootView);
      if (viewEventStatusIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A root of another
      // type throws ClassCastException here.
      return new RowEventBinding((android.widget.LinearLayout) rootView, txtEventName, txtEventImportantKeys, txtTimestamp, viewEventStatusIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
