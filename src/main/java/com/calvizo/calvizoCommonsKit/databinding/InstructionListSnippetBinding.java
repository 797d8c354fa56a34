/*
 * Wraps the instruction_list_snippet layout in a typed object that holds its child views. The two
 * inflate methods build the view tree from the layout resource and can add it to a parent. Both
 * then pass the root to bind, which looks up five children by id in a fixed order and stops at the
 * first one that is missing. Only the root, typed as a LinearLayout, and the five children are
 * stored, so callers never have to search by id again.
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
 * Typed holder for the instruction_list_snippet layout: its root and every child view with an id.
 */
public final class InstructionListSnippetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView headingImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView heading;

  @NonNull
  public final android.widget.LinearLayout itemListContainer;

  @NonNull
  public final android.widget.FrameLayout bottomButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton bottomButton;

  /**
   * Only stores the references; bind is the path that checks each one for null before calling
   * this.
   */
  public InstructionListSnippetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView headingImage, @NonNull com.zomato.ui.atomiclib.atom.ZTextView heading, @NonNull android.widget.LinearLayout itemListContainer, @NonNull android.widget.FrameLayout bottomButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZButton bottomButton) {
    this.rootView = rootView;
    this.headingImage = headingImage;
    this.heading = heading;
    this.itemListContainer = itemListContainer;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionListSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionListSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so any parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.instruction_list_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static InstructionListSnippetBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it still names the child that was not
    // found.
    int id;
    // Each null result breaks out of this labelled block to the throw below; the block returns
    // only when all five children are found.
    missingId: {
      id = R.id.heading_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView headingImage = ViewFinder.findChildViewById(id, rootView);
      if (headingImage == null) {
        break missingId;
      }

      id = R.id.heading;
      com.zomato.ui.atomiclib.atom.ZTextView heading = ViewFinder.findChildViewById(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.item_list_container;
      android.widget.LinearLayout itemListContainer = ViewFinder.findChildViewById(id, rootView);
      if (itemListContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      android.widget.FrameLayout bottomButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      com.zomato.ui.atomiclib.atom.ZButton bottomButton = ViewFinder.findChildViewById(id, rootView);
      if (bottomButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new InstructionListSnippetBinding((android.widget.LinearLayout) rootView, headingImage, heading, itemListContainer, bottomButtonContainer, bottomButton);
    }
    // Example: if heading_image is found but heading is not, id still equals R.id.heading, so the
    // message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
