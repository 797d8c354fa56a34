/*
 * Gives typed access to the single text child of one small layout. inflate creates the tree,
 * optionally adds it to a parent, and calls bind. bind finds tv_text and wraps it with the root,
 * or throws a NullPointerException naming that id when it is absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_layout_text_snippet_type_pill layout: its root and every child view with an id.
 */
public final class QdLayoutTextSnippetTypePillBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvText;

  public QdLayoutTextSnippetTypePillBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutTextSnippetTypePillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdLayoutTextSnippetTypePillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A given
    // parent still sets its LayoutParams.
    View root = inflater.inflate(R.layout.qd_layout_text_snippet_type_pill, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdLayoutTextSnippetTypePillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, the stored id on the failure path can only be tv_text.
      id = R.id.tv_text;
      com.zomato.ui.atomiclib.atom.ZTextView tvText = ViewFinder.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new QdLayoutTextSnippetTypePillBinding((android.widget.LinearLayout) rootView, tvText);
    }
    // Reached only through the break. Produces the full resource name of tv_text for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
