/*
 * Wraps one inflated layout so callers can use its four children as typed fields. inflate builds
 * the tree, attaches it to a parent only when asked, and delegates to bind, which also works on a
 * tree inflated elsewhere. bind checks title, subtitle, select_btn and bottom_text in that order
 * and constructs the holder only once all four are present. Otherwise it throws a
 * NullPointerException naming the first one not found.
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
 * Typed holder for the qd_print_image_upload layout: its root and every child view with an id.
 */
public final class QdPrintImageUploadBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton selectBtn;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView bottomText;

  /**
   * Stores the arguments unchanged. title, subtitle and bottomText are all ZTextView, so their
   * order at the call site must match this parameter list, because a swap still compiles.
   */
  public QdPrintImageUploadBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle, @NonNull com.zomato.ui.atomiclib.atom.ZButton selectBtn, @NonNull com.zomato.ui.atomiclib.atom.ZTextView bottomText) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.selectBtn = selectBtn;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdPrintImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdPrintImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams here. attachToRoot is false so that the returned
    // value is the layout root, which bind searches and casts.
    View root = inflater.inflate(R.layout.qd_print_image_upload, parent, false);
    if (attachToParent) {
      // Callers passing true must give a non-null parent, as addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdPrintImageUploadBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the missing child. For example,
    // with select_btn missing it holds R.id.select_btn and bottom_text is never looked up.
    int id;
    missingId: {
      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle = ViewFinder.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.select_btn;
      com.zomato.ui.atomiclib.atom.ZButton selectBtn = ViewFinder.findChildViewById(id, rootView);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      com.zomato.ui.atomiclib.atom.ZTextView bottomText = ViewFinder.findChildViewById(id, rootView);
      if (bottomText == null) {
        break missingId;
      }

      // Reached only with all four found. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new QdPrintImageUploadBinding((android.widget.LinearLayout) rootView, title, subtitle, selectBtn, bottomText);
    }
    // Only the break path arrives here. The id becomes its package:type/entry name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
