/*
 * Turns an inflated layout tree into an object with nine typed child fields. Callers normally go
 * through inflate, which creates the tree from the layout resource, optionally adds it to a
 * parent, and then calls bind. bind can also be used on its own for a tree inflated elsewhere.
 * bind walks the nine ids in a fixed order and stops at the first one the lookup cannot find,
 * throwing a NullPointerException with that id's resource name. Only a complete set reaches the
 * constructor.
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
 * Typed holder for the qd_layout_image_text_snippet_type_header layout: its root and every child view with an id.
 */
public final class QdLayoutImageTextSnippetTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout clLeftContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton rightButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvLeftUnderlineSubtitle;

  @NonNull
  public final android.widget.TextView tvLeftSeparator;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle;

  /**
   * Stores the arguments exactly as passed. Four parameters are ZTextView, so the order at the
   * call site must match this list, since swapping any two still compiles.
   */
  public QdLayoutImageTextSnippetTypeHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout clLeftContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTitle, @NonNull com.zomato.ui.atomiclib.atom.ZButton rightButton, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvLeftUnderlineSubtitle, @NonNull android.widget.TextView tvLeftSeparator, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle) {
    this.rootView = rootView;
    this.clLeftContainer = clLeftContainer;
    this.tvOfferTag = tvOfferTag;
    this.image = image;
    this.tvTitle = tvTitle;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.tvLeftUnderlineSubtitle = tvLeftUnderlineSubtitle;
    this.tvLeftSeparator = tvLeftSeparator;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutImageTextSnippetTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container LayoutParams and the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdLayoutImageTextSnippetTypeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent only supplies LayoutParams. Attaching inside
    // inflate would make it return the parent, and bind would then look from, and cast, the wrong
    // view.
    View root = inflater.inflate(R.layout.qd_layout_image_text_snippet_type_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, so the flag only works when a real
      // parent is given.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdLayoutImageTextSnippetTypeHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path after the block can report which child was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, and each null result breaks out at once. For example, with both
      // image and tv_subtitle absent, only image is reported and the six lookups after it are
      // skipped.
      id = R.id.cl_left_container;
      android.widget.FrameLayout clLeftContainer = ViewFinder.findChildViewById(id, rootView);
      if (clLeftContainer == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag = ViewFinder.findChildViewById(id, rootView);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_left_underline_subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView tvLeftUnderlineSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftUnderlineSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_left_separator;
      android.widget.TextView tvLeftSeparator = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftSeparator == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException even though every child was found.
      return new QdLayoutImageTextSnippetTypeHeaderBinding((android.widget.LinearLayout) rootView, clLeftContainer, tvOfferTag, image, tvTitle, rightButton, rightIcon, tvLeftUnderlineSubtitle, tvLeftSeparator, tvSubtitle);
    }
    // Only the break path reaches here. The stored id is expanded to its package:type/entry name,
    // for example one ending in right_button when that button was missing. The exception replaces
    // a null return, which the method's NonNull contract rules out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
