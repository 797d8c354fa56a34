/*
 * Gives callers typed access to three child views of one small layout. inflate builds the tree
 * from the layout resource, adds it to a parent only when asked, and hands the root to bind, which
 * also works on a tree inflated elsewhere. bind finds tv_title, tv_highlighted_title and icon in
 * that order and builds the holder only after all three are present. The first one missing aborts
 * with a NullPointerException carrying its resource name.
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
 * Typed holder for the qd_layout_image_text_snippet_type_footer layout: its root and every child view with an id.
 */
public final class QdLayoutImageTextSnippetTypeFooterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvHighlightedTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView icon;

  public QdLayoutImageTextSnippetTypeFooterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvHighlightedTitle, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView icon) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvHighlightedTitle = tvHighlightedTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutImageTextSnippetTypeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach. The returned root is detached and has no LayoutParams
    // from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdLayoutImageTextSnippetTypeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce LayoutParams, and attachToRoot stays false. Attaching
    // inside inflate would return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.qd_layout_image_text_snippet_type_footer, parent, false);
    // With attachToParent true the parent must not be null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdLayoutImageTextSnippetTypeFooterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies exactly the child that was not found.
    // For example, a tree with tv_title but no tv_highlighted_title leaves it at
    // R.id.tv_highlighted_title, and icon is never looked up.
    int id;
    missingId: {
      id = R.id.tv_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_highlighted_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvHighlightedTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvHighlightedTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView icon = ViewFinder.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new QdLayoutImageTextSnippetTypeFooterBinding((android.widget.LinearLayout) rootView, tvTitle, tvHighlightedTitle, icon);
    }
    // Reached only by breaking out of the block. Converts the failing id to its package:type/entry
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
