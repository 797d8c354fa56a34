/*
 * Gives typed access to a bottom sheet layout under a LinearLayout root: a touch-intercepting
 * recycler view, a rounded top gradient image and a separator. inflate creates the tree from its
 * resource and always finishes in bind. bind can also wrap a tree created elsewhere, so bind is
 * where the required-view rules live.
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
 * Typed holder for the qd_fragment_crystal_bottom_sheet_v2 layout: its root and every child view with an id.
 */
public final class QdFragmentCrystalBottomSheetV2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView recyclerView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView bottomSheetTopGradient;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator bottomsheetTopSeparator;

  public QdFragmentCrystalBottomSheetV2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView recyclerView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView bottomSheetTopGradient, @NonNull com.zomato.ui.atomiclib.atom.ZSeparator bottomsheetTopSeparator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomSheetTopGradient = bottomSheetTopGradient;
    this.bottomsheetTopSeparator = bottomsheetTopSeparator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentCrystalBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentCrystalBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With true, the inflater would
    // return parent instead, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.qd_fragment_crystal_bottom_sheet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentCrystalBottomSheetV2Binding bind(@NonNull View rootView) {
    // Lookups run in field order (recycler_view, bottom_sheet_top_gradient,
    // bottomsheet_top_separator) and stop at the first null.
    int id;
    missingId: {
      id = R.id.recycler_view;
      com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_top_gradient;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView bottomSheetTopGradient = ViewFinder.findChildViewById(id, rootView);
      if (bottomSheetTopGradient == null) {
        break missingId;
      }

      id = R.id.bottomsheet_top_separator;
      com.zomato.ui.atomiclib.atom.ZSeparator bottomsheetTopSeparator = ViewFinder.findChildViewById(id, rootView);
      if (bottomsheetTopSeparator == null) {
        break missingId;
      }

      // The binding is constructed only after all three checks pass, so every field of a binding
      // returned by bind is non-null.
      return new QdFragmentCrystalBottomSheetV2Binding((android.widget.LinearLayout) rootView, recyclerView, bottomSheetTopGradient, bottomsheetTopSeparator);
    }
    // For example, with recycler_view and bottom_sheet_top_gradient present but the separator
    // absent, id is R.id.bottomsheet_top_separator here and the message ends in
    // id/bottomsheet_top_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
