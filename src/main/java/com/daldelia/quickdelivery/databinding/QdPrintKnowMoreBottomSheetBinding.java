/*
 * Binds the qd_print_know_more_bottom_sheet layout under a LinearLayout root. Its six children are
 * an image, a close-button container, a title text, a container of points and two further frame
 * containers. inflate produces the view tree and passes the root to bind. bind looks up each child
 * by id in a fixed order and returns an instance only after all six are found.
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
 * Typed holder for the qd_print_know_more_bottom_sheet layout: its root and every child view with an id.
 */
public final class QdPrintKnowMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView safeAndSecureImage;

  /**
   * Typed as a FrameLayout, so any click handling is set on this container rather than on a button
   * type.
   */
  @NonNull
  public final android.widget.FrameLayout closeButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView safeAndSecureTitle;

  @NonNull
  public final android.widget.LinearLayout knowMorePoints;

  /**
   * rootCardView and safeSecureConstraintLayout are both FrameLayout, so only their ids in bind
   * keep them from being swapped.
   */
  @NonNull
  public final android.widget.FrameLayout rootCardView;

  @NonNull
  public final android.widget.FrameLayout safeSecureConstraintLayout;

  /**
   * Parameters follow the field order, and four are layout containers of overlapping types, so a
   * positional mix-up compiles without error.
   */
  public QdPrintKnowMoreBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView safeAndSecureImage, @NonNull android.widget.FrameLayout closeButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView safeAndSecureTitle, @NonNull android.widget.LinearLayout knowMorePoints, @NonNull android.widget.FrameLayout rootCardView, @NonNull android.widget.FrameLayout safeSecureConstraintLayout) {
    this.rootView = rootView;
    this.safeAndSecureImage = safeAndSecureImage;
    this.closeButtonContainer = closeButtonContainer;
    this.safeAndSecureTitle = safeAndSecureTitle;
    this.knowMorePoints = knowMorePoints;
    this.rootCardView = rootCardView;
    this.safeSecureConstraintLayout = safeSecureConstraintLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdPrintKnowMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no container LayoutParams until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdPrintKnowMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false returns the sheet's own root for bind, with parent used only
    // to derive LayoutParams.
    View root = inflater.inflate(R.layout.qd_print_know_more_bottom_sheet, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdPrintKnowMoreBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id left on that view. The order is image, close
    // container, title, points, card view, then the last container, so if both the title and the
    // card view are missing, safe_and_secure_title is reported.
    missingId: {
      id = R.id.safe_and_secure_image;
      android.widget.ImageView safeAndSecureImage = ViewFinder.findChildViewById(id, rootView);
      if (safeAndSecureImage == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      android.widget.FrameLayout closeButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.safe_and_secure_title;
      com.zomato.ui.atomiclib.atom.ZTextView safeAndSecureTitle = ViewFinder.findChildViewById(id, rootView);
      if (safeAndSecureTitle == null) {
        break missingId;
      }

      id = R.id.know_more_points;
      android.widget.LinearLayout knowMorePoints = ViewFinder.findChildViewById(id, rootView);
      if (knowMorePoints == null) {
        break missingId;
      }

      id = R.id.root_card_view;
      android.widget.FrameLayout rootCardView = ViewFinder.findChildViewById(id, rootView);
      if (rootCardView == null) {
        break missingId;
      }

      id = R.id.safe_secure_constraint_layout;
      android.widget.FrameLayout safeSecureConstraintLayout = ViewFinder.findChildViewById(id, rootView);
      if (safeSecureConstraintLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type makes this cast throw
      // ClassCastException before any object is built.
      return new QdPrintKnowMoreBottomSheetBinding((android.widget.LinearLayout) rootView, safeAndSecureImage, closeButtonContainer, safeAndSecureTitle, knowMorePoints, rootCardView, safeSecureConstraintLayout);
    }
    // Resolves the failing id to its resource name so the exception says which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
