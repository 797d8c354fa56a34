/*
 * Wraps the qd_auto_switch_category_card layout, a LinearLayout root with an image, two title
 * texts and an image container. The inflate methods build the tree and hand its root to bind. bind
 * checks four ids in order and throws with the first missing one's resource name.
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
 * Typed holder for the qd_auto_switch_category_card layout: its root and every child view with an id.
 */
public final class QdAutoSwitchCategoryCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView titleBottom;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView titleTop;

  /**
   * A FrameLayout, despite the name; in the background layer layout the same id name is read as an
   * ImageView.
   */
  @NonNull
  public final android.widget.FrameLayout viewImage;

  public QdAutoSwitchCategoryCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleBottom, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleTop, @NonNull android.widget.FrameLayout viewImage) {
    this.rootView = rootView;
    this.image = image;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdAutoSwitchCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation, so the parent only supplies layout params; addView
   * attaches the root and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static QdAutoSwitchCategoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_auto_switch_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdAutoSwitchCategoryCardBinding bind(@NonNull View rootView) {
    // Keeps the id last checked so the throw can name it.
    int id;
    // A null result breaks here straight to the throw; later ids are then not checked at all.
    missingId: {
      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      com.zomato.ui.atomiclib.atom.ZTextView titleBottom = ViewFinder.findChildViewById(id, rootView);
      if (titleBottom == null) {
        break missingId;
      }

      // This layout uses title_top, while the background layer layout uses titleTop; the two are
      // separate ids.
      id = R.id.title_top;
      com.zomato.ui.atomiclib.atom.ZTextView titleTop = ViewFinder.findChildViewById(id, rootView);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.view_image;
      android.widget.FrameLayout viewImage = ViewFinder.findChildViewById(id, rootView);
      if (viewImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new QdAutoSwitchCategoryCardBinding((android.widget.LinearLayout) rootView, image, titleBottom, titleTop, viewImage);
    }
    // Example: if title_top is missing, id still equals R.id.title_top and its full
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
