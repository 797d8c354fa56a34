/*
 * Binds the product page layout into one typed object. Under a LinearLayout root it holds a
 * recycler view, a loading/error overlay, three FrameLayouts, a plain View and a cart button
 * strip. inflate creates the tree from its resource and passes it to bind. bind resolves the seven
 * children in a fixed order and stops with an exception at the first one it cannot find. Only
 * bottomStrip is wrapped in its own binding; every other field is the found view itself.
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
 * Typed holder for the qd_fragment_pdp_base layout: its root and every child view with an id.
 */
public final class QdFragmentPdpBaseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pdprlv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final android.widget.FrameLayout closeButtonContainer;

  /**
   * Holds a GenericCartButtonBinding built from the view under R.id.bottom_strip, not that view.
   */
  @NonNull
  public final com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip;

  @NonNull
  public final android.widget.FrameLayout rootCardView;

  @NonNull
  public final android.widget.FrameLayout pdpConstraintLayout;

  /**
   * Kept as a plain View, so callers get no typed access to its children. The only check is that
   * some view with this id exists.
   */
  @NonNull
  public final android.view.View promotionStrip;

  public QdFragmentPdpBaseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView pdprlv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull android.widget.FrameLayout closeButtonContainer, @NonNull com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip, @NonNull android.widget.FrameLayout rootCardView, @NonNull android.widget.FrameLayout pdpConstraintLayout, @NonNull android.view.View promotionStrip) {
    this.rootView = rootView;
    this.pdprlv = pdprlv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.closeButtonContainer = closeButtonContainer;
    this.bottomStrip = bottomStrip;
    this.rootCardView = rootCardView;
    this.pdpConstraintLayout = pdpConstraintLayout;
    this.promotionStrip = promotionStrip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentPdpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentPdpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value the layout's own root, which
    // bind casts to LinearLayout. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.qd_fragment_pdp_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentPdpBaseBinding bind(@NonNull View rootView) {
    // id is reassigned right before each lookup, so on a break it names exactly the child that
    // came back null.
    int id;
    missingId: {
      id = R.id.pdprlv;
      androidx.recyclerview.widget.RecyclerView pdprlv = ViewFinder.findChildViewById(id, rootView);
      if (pdprlv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      android.widget.FrameLayout closeButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      View bottomStripView = ViewFinder.findChildViewById(id, rootView);
      if (bottomStripView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the lookups for
      // root_card_view, pdp_constraint_layout and promotion_strip.
      com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip = com.daldelia.quickdelivery.databinding.GenericCartButtonBinding.bind(bottomStripView);

      id = R.id.root_card_view;
      android.widget.FrameLayout rootCardView = ViewFinder.findChildViewById(id, rootView);
      if (rootCardView == null) {
        break missingId;
      }

      // root_card_view and pdp_constraint_layout must both be FrameLayouts, or subclasses of
      // FrameLayout, for these fields to hold them.
      id = R.id.pdp_constraint_layout;
      android.widget.FrameLayout pdpConstraintLayout = ViewFinder.findChildViewById(id, rootView);
      if (pdpConstraintLayout == null) {
        break missingId;
      }

      id = R.id.promotion_strip;
      android.view.View promotionStrip = ViewFinder.findChildViewById(id, rootView);
      if (promotionStrip == null) {
        break missingId;
      }

      return new QdFragmentPdpBaseBinding((android.widget.LinearLayout) rootView, pdprlv, loadingErrorOverlay, closeButtonContainer, bottomStrip, rootCardView, pdpConstraintLayout, promotionStrip);
    }
    // For example, if every earlier child is present but promotion_strip is missing, id is
    // R.id.promotion_strip and the message ends in id/promotion_strip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
