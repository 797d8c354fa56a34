/*
 * Maps one inflated layout to five typed child fields. inflate creates the tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind may also be
 * applied to a tree inflated by other means. It looks up right_button, rightIcon, tv_title,
 * tv_subtitle and container in that order and constructs the holder only when every one is found.
 * Otherwise it throws a NullPointerException that names the first absent id.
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
 * Typed holder for the qd_layout_text_snippet_type_button_and_icon layout: its root and every child view with an id.
 */
public final class QdLayoutTextSnippetTypeButtonAndIconBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton rightButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle;

  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Arguments are stored in the given order with no checks. tvTitle and tvSubtitle share a type,
   * so exchanging them at the call site compiles but swaps the two fields.
   */
  public QdLayoutTextSnippetTypeButtonAndIconBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZButton rightButton, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle, @NonNull android.widget.LinearLayout container) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutTextSnippetTypeButtonAndIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdLayoutTextSnippetTypeButtonAndIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. The parent,
    // when given, still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.qd_layout_text_snippet_type_button_and_icon, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdLayoutTextSnippetTypeButtonAndIconBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a null result leaves it pointing at the missing child for
    // the message after the block.
    int id;
    missingId: {
      id = R.id.right_button;
      com.zomato.ui.atomiclib.atom.ZButton rightButton = ViewFinder.findChildViewById(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon = ViewFinder.findChildViewById(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Looked up last. If both right_button and container are missing, the report names
      // right_button and this line is never reached.
      id = R.id.container;
      android.widget.LinearLayout container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // Runs only when all five were found. The root must be a LinearLayout, otherwise the cast
      // throws ClassCastException.
      return new QdLayoutTextSnippetTypeButtonAndIconBinding((android.widget.LinearLayout) rootView, rightButton, rightIcon, tvTitle, tvSubtitle, container);
    }
    // Reached only by a break. The id is turned into its package:type/entry resource name, and
    // throwing here means the method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
