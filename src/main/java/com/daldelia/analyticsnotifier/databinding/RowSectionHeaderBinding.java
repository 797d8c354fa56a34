/*
 * Turns the row_section_header view tree into a binding that holds its LinearLayout root and a
 * single section title text view. inflate passes the new root to bind, which checks that one child
 * before calling the constructor.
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
 * Typed holder for the row_section_header layout: its root and every child view with an id.
 */
public final class RowSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvSectionTitle;

  public RowSectionHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A null parent combined with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static RowSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, a miss always reports R.id.tv_section_title.
    missingId: {
      id = R.id.tv_section_title;
      android.widget.TextView tvSectionTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Reached only when the title is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RowSectionHeaderBinding((android.widget.LinearLayout) rootView, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
