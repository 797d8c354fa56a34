/*
 * Gives typed access to the views of the upload-file bottom sheet layout. Inflating hands the root
 * to bind, which finds the close-button container, the title and two frame layouts by id. It
 * returns the holder only if all four exist; otherwise it throws and names the first one that is
 * absent. bind casts the root to LinearLayout, so the layout's root must be one.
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
 * Typed holder for the qd_upload_file_bottom_sheet layout: its root and every child view with an id.
 */
public final class QdUploadFileBottomSheetBinding implements ViewBinding {
  /**
   * This is what getRoot returns, and every public field sits below it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout closeButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final android.widget.FrameLayout rootCardView;

  @NonNull
  public final android.widget.FrameLayout safeSecureConstraintLayout;

  /**
   * Receives views that are already looked up; bind is the path that verifies them.
   */
  public QdUploadFileBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout closeButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull android.widget.FrameLayout rootCardView, @NonNull android.widget.FrameLayout safeSecureConstraintLayout) {
    this.rootView = rootView;
    this.closeButtonContainer = closeButtonContainer;
    this.title = title;
    this.rootCardView = rootCardView;
    this.safeSecureConstraintLayout = safeSecureConstraintLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdUploadFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdUploadFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, so this
    // method still returns the layout root.
    View root = inflater.inflate(R.layout.qd_upload_file_bottom_sheet, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdUploadFileBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id set to that view. For example, if
    // closeButtonContainer and title are found but root_card_view is absent, id is root_card_view
    // and safe_secure_constraint_layout is never searched.
    missingId: {
      id = R.id.closeButtonContainer;
      android.widget.FrameLayout closeButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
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

      return new QdUploadFileBottomSheetBinding((android.widget.LinearLayout) rootView, closeButtonContainer, title, rootCardView, safeSecureConstraintLayout);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/root_card_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
