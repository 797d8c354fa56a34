/*
 * Builds a typed holder for a layout whose root is a LinearLayout with two children, an image and
 * a title. inflate creates the tree from R.layout.compound_button_image_text and hands the root to
 * bind. bind finds both children and passes them to the constructor. Callers that already have the
 * inflated tree can call bind directly. If a child is absent, bind throws a NullPointerException
 * naming that child's id.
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
 * Typed holder for the compound_button_image_text layout: its root and every child view with an id.
 */
public final class CompoundButtonImageTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  public CompoundButtonImageTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundButtonImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's layout_
    // attributes are not applied and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundButtonImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching by hand below means bind receives the new root rather than the parent that inflate
    // would otherwise return.
    View root = inflater.inflate(R.layout.compound_button_image_text, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static CompoundButtonImageTextBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the id of the first child not found, which
    // the error message then names.
    int id;
    // Labeled block: any break skips the return and falls through to the error, so lookups run in
    // order and stop at the first miss.
    missingId: {
      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CompoundButtonImageTextBinding((android.widget.LinearLayout) rootView, image, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
