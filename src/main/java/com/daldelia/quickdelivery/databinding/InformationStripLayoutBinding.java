/*
 * Wraps the information_strip_layout root, which has no child views with ids. inflate builds it
 * unattached, adds it to parent on request and passes it to bind, which only checks the root and
 * casts it to LinearLayout.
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
 * Typed holder for the information_strip_layout layout: its root and every child view with an id.
 */
public final class InformationStripLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  public InformationStripLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationStripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationStripLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_strip_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static InformationStripLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure besides the cast is a null root, reported with
    // the message rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InformationStripLayoutBinding((android.widget.LinearLayout) rootView);
  }
}
