/*
 * Holds the pro_unlocked views: a container, four text views (header, title, subtitle, subtitle2),
 * an action button, a rounded image and two Lottie animation views. inflate creates the layout
 * without attaching it, adds it to parent on request and calls bind. bind looks up the nine
 * children under the root in a fixed order and throws on the first one absent, so any returned
 * binding holds all nine.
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
 * Typed holder for the pro_unlocked layout: its root and every child view with an id.
 */
public final class ProUnlockedBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView header;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton actionButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  /**
   * Two separate animation views, each found by its own id (success_image and
   * crystal_success_confetti).
   */
  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView successImage;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView crystalSuccessConfetti;

  /**
   * Takes the root and nine children in the same order bind finds them; arguments are stored as
   * given, without runtime null checks.
   */
  public ProUnlockedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView header, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle2, @NonNull com.zomato.ui.atomiclib.atom.ZButton actionButton, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView successImage, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView crystalSuccessConfetti) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.actionButton = actionButton;
    this.image = image;
    this.successImage = successImage;
    this.crystalSuccessConfetti = crystalSuccessConfetti;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProUnlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind needs; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.pro_unlocked, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static ProUnlockedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error can name it; for example, a layout with all four
    // text views but no action_button breaks with id = R.id.action_button after five successful
    // lookups.
    missingId: {
      id = R.id.ll_container;
      android.widget.LinearLayout llContainer = ViewFinder.findChildViewById(id, rootView);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.header;
      com.zomato.ui.atomiclib.atom.ZTextView header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }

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

      id = R.id.subtitle2;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle2 = ViewFinder.findChildViewById(id, rootView);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.action_button;
      com.zomato.ui.atomiclib.atom.ZButton actionButton = ViewFinder.findChildViewById(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.success_image;
      // Both animation lookups come last, so a layout that lacks an earlier view is reported by
      // that view, never by the animations.
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView successImage = ViewFinder.findChildViewById(id, rootView);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.crystal_success_confetti;
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView crystalSuccessConfetti = ViewFinder.findChildViewById(id, rootView);
      if (crystalSuccessConfetti == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast.
      return new ProUnlockedBinding((android.widget.LinearLayout) rootView, llContainer, header, title, subtitle, subtitle2, actionButton, image, successImage, crystalSuccessConfetti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views surface as an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
