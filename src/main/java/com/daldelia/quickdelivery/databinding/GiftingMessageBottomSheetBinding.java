/*
 * Holds the gifting_message_bottom_sheet views. inflate builds the layout unattached, adds it to
 * parent only on request, and returns bind's result. bind resolves rv_view, sticky_overlay and
 * top_button_container under the root in that order and throws on the first one absent, so a
 * returned binding always holds all three views.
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
 * Typed holder for the gifting_message_bottom_sheet layout: its root and every child view with an id.
 */
public final class GiftingMessageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay;

  /**
   * bind assigns the found view to a Button variable, so a view of another type under
   * top_button_container fails there with ClassCastException.
   */
  @NonNull
  public final android.widget.Button topButtonContainer;

  public GiftingMessageBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay, @NonNull android.widget.Button topButtonContainer) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.stickyOverlay = stickyOverlay;
    this.topButtonContainer = topButtonContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftingMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftingMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root itself; parent, when given, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.gifting_message_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static GiftingMessageBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so after a break id names the absent view; if
    // sticky_overlay is absent, the error names sticky_overlay and the rvView already found is
    // discarded.
    missingId: {
      id = R.id.rv_view;
      androidx.recyclerview.widget.RecyclerView rvView = ViewFinder.findChildViewById(id, rootView);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.sticky_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay = ViewFinder.findChildViewById(id, rootView);
      if (stickyOverlay == null) {
        break missingId;
      }

      id = R.id.top_button_container;
      android.widget.Button topButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (topButtonContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new GiftingMessageBottomSheetBinding((android.widget.LinearLayout) rootView, rvView, stickyOverlay, topButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
