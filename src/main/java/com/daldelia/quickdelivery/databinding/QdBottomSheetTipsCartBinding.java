/*
 * Inflates or adopts the qd_bottom_sheet_tips_cart layout and exposes its LinearLayout root plus
 * eleven child views. These are a data container, a close button and its container, a recycler
 * view of tips, a loading overlay, a title, a separator, a cart button, a loader container, a cart
 * button container and a nested shimmer binding. inflate hands the new tree to bind, which finds
 * each child in a fixed order inside a labeled block. The first child that cannot be found ends
 * the search and is named in the thrown NullPointerException.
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
 * Typed holder for the qd_bottom_sheet_tips_cart layout: its root and every child view with an id.
 */
public final class QdBottomSheetTipsCartBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;

  @NonNull
  public final android.widget.FrameLayout crossButtonContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView tipsCartRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator bottomSeparator;

  @NonNull
  public final com.zomato.ui.lib.snippets.GenericCartButton genericCartButton;

  @NonNull
  public final android.widget.FrameLayout loaderContainer;

  @NonNull
  public final android.widget.Button cartButtonContainer;

  /**
   * Wraps the LinearLayout found under cart_button_shimmer rather than being resolved through the
   * nested binding's own bind method.
   */
  @NonNull
  public final com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding cartButtonShimmer;

  /**
   * Parameters after the root follow the same order in which bind looks the children up.
   */
  public QdBottomSheetTipsCartBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout dataContainer, @NonNull android.widget.FrameLayout crossButtonContainer, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton, @NonNull com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView tipsCartRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZSeparator bottomSeparator, @NonNull com.zomato.ui.lib.snippets.GenericCartButton genericCartButton, @NonNull android.widget.FrameLayout loaderContainer, @NonNull android.widget.Button cartButtonContainer, @NonNull com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding cartButtonShimmer) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.crossButtonContainer = crossButtonContainer;
    this.crossButton = crossButton;
    this.tipsCartRv = tipsCartRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.title = title;
    this.bottomSeparator = bottomSeparator;
    this.genericCartButton = genericCartButton;
    this.loaderContainer = loaderContainer;
    this.cartButtonContainer = cartButtonContainer;
    this.cartButtonShimmer = cartButtonShimmer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdBottomSheetTipsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdBottomSheetTipsCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_bottom_sheet_tips_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdBottomSheetTipsCartBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the view that was missing.
    // With eleven checks in sequence, a layout lacking both title and loader_container reports
    // title, which is checked earlier.
    missingId: {
      id = R.id.data_container;
      androidx.constraintlayout.widget.ConstraintLayout dataContainer = ViewFinder.findChildViewById(id, rootView);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.cross_button_container;
      android.widget.FrameLayout crossButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (crossButtonContainer == null) {
        break missingId;
      }

      id = R.id.cross_button;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView crossButton = ViewFinder.findChildViewById(id, rootView);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.tipsCartRv;
      com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView tipsCartRv = ViewFinder.findChildViewById(id, rootView);
      if (tipsCartRv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      com.zomato.ui.atomiclib.atom.ZSeparator bottomSeparator = ViewFinder.findChildViewById(id, rootView);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.genericCartButton;
      com.zomato.ui.lib.snippets.GenericCartButton genericCartButton = ViewFinder.findChildViewById(id, rootView);
      if (genericCartButton == null) {
        break missingId;
      }

      id = R.id.loader_container;
      android.widget.FrameLayout loaderContainer = ViewFinder.findChildViewById(id, rootView);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.cart_button_container;
      android.widget.Button cartButtonContainer = ViewFinder.findChildViewById(id, rootView);
      if (cartButtonContainer == null) {
        break missingId;
      }

      id = R.id.cart_button_shimmer;
      // The shimmer include is fetched as a plain LinearLayout and wrapped by hand below.
      android.widget.LinearLayout cartButtonShimmerRoot = ViewFinder.findChildViewById(id, rootView);
      if (cartButtonShimmerRoot == null) {
        break missingId;
      }
      // The same found LinearLayout fills both view arguments, followed by the constant 0.
      com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding cartButtonShimmer = new com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding(cartButtonShimmerRoot, cartButtonShimmerRoot, 0);

      // Reached only after all eleven lookups succeeded, so every constructor argument is
      // non-null.
      return new QdBottomSheetTipsCartBinding((android.widget.LinearLayout) rootView, dataContainer, crossButtonContainer, crossButton, tipsCartRv, loadingErrorOverlay, title, bottomSeparator, genericCartButton, loaderContainer, cartButtonContainer, cartButtonShimmer);
    }
    // getResourceName turns the numeric id held in id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
