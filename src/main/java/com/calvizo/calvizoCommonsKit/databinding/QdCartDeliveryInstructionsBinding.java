/*
 * Wraps the qd_cart_delivery_instructions layout in a typed object. The layout holds a left icon,
 * a title row with tags and texts, a right button, a right image and a bottom button container.
 * The inflate methods build the tree from the layout resource and then call bind. bind looks up
 * twelve ids in a fixed order and throws with the first one that is missing. The constructor only
 * stores references, so bind is the path that checks each of them.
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
 * Typed holder for the qd_cart_delivery_instructions layout: its root and every child view with an id.
 */
public final class QdCartDeliveryInstructionsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bottomItemContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon;

  @NonNull
  public final android.widget.LinearLayout titleContainer;

  /**
   * A tag view next to the title text; it is looked up under a separate id from title.
   */
  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTag titleTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  /**
   * The tag for the first subtitle, with an id of its own separate from subtitle1.
   */
  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton rightButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView rightBottomImage;

  /**
   * The container that holds the bottom button; the button itself is bottomButtonView, and each
   * has its own id.
   */
  @NonNull
  public final android.widget.LinearLayout bottomButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton bottomButtonView;

  /**
   * Assigns the twelve children in argument order; passing them directly skips the null checks
   * that bind makes.
   */
  public QdCartDeliveryInstructionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bottomItemContainer, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon, @NonNull android.widget.LinearLayout titleContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTag titleTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle1, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle2, @NonNull com.zomato.ui.atomiclib.atom.ZButton rightButton, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView rightBottomImage, @NonNull android.widget.LinearLayout bottomButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZButton bottomButtonView) {
    this.rootView = rootView;
    this.bottomItemContainer = bottomItemContainer;
    this.leftIcon = leftIcon;
    this.titleContainer = titleContainer;
    this.titleTag = titleTag;
    this.title = title;
    this.subtitle1Tag = subtitle1Tag;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.rightButton = rightButton;
    this.rightBottomImage = rightBottomImage;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomButtonView = bottomButtonView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCartDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdCartDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; addView attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_cart_delivery_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdCartDeliveryInstructionsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the throw can name exactly the child that failed.
    int id;
    // Each null result breaks out of this block to the throw; the order of the checks decides
    // which missing id is reported.
    missingId: {
      id = R.id.bottom_item_container;
      android.widget.LinearLayout bottomItemContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomItemContainer == null) {
        break missingId;
      }

      id = R.id.left_icon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon = ViewFinder.findChildViewById(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.title_container;
      android.widget.LinearLayout titleContainer = ViewFinder.findChildViewById(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_tag;
      com.zomato.ui.atomiclib.atom.ZTag titleTag = ViewFinder.findChildViewById(id, rootView);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle1_tag;
      com.zomato.ui.atomiclib.atom.ZTag subtitle1Tag = ViewFinder.findChildViewById(id, rootView);
      if (subtitle1Tag == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle1 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle2 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.right_button;
      com.zomato.ui.atomiclib.atom.ZButton rightButton = ViewFinder.findChildViewById(id, rootView);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_bottom_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView rightBottomImage = ViewFinder.findChildViewById(id, rootView);
      if (rightBottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      android.widget.LinearLayout bottomButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      // This is the last check; a block that gets past it has found all twelve children.
      id = R.id.bottom_button_view;
      com.zomato.ui.atomiclib.atom.ZButton bottomButtonView = ViewFinder.findChildViewById(id, rootView);
      if (bottomButtonView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new QdCartDeliveryInstructionsBinding((android.widget.LinearLayout) rootView, bottomItemContainer, leftIcon, titleContainer, titleTag, title, subtitle1Tag, subtitle1, subtitle2, rightButton, rightBottomImage, bottomButtonContainer, bottomButtonView);
    }
    // Example: if both subtitle2 and right_button are missing, subtitle2 is checked first, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
