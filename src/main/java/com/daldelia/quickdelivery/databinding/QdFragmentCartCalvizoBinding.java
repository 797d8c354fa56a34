/*
 * Carries the cart screen's views as public final fields under a ConstraintLayout root, so
 * fragment code can reach them without repeated lookups. It has no inflate or bind factory: the
 * constructor is the only way to build one, and getRoot hands back the root it was given.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdFragmentCartCalvizoBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, which meets the ViewBinding contract
   * with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Three fields (this one, checkoutPaymentStripShimmer and informationStripLayout) hold nested
   * binding objects rather than views. Reach their children through those objects.
   */
  @NonNull
  public final com.calvizo.calvizoCommonsKit.databinding.CartAddressStripBinding cartAddressStrip;

  @NonNull
  public final android.widget.FrameLayout cartAddressStripContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cartRv2;

  @NonNull
  public final android.widget.FrameLayout checkoutPaymentContainer;

  @NonNull
  public final com.zomato.ui.lib.snippets.GenericCartButton checkoutPaymentStrip;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding checkoutPaymentStripShimmer;

  @NonNull
  public final android.widget.FrameLayout informationStripContainer;

  @NonNull
  public final com.daldelia.quickdelivery.databinding.InformationStripBinding informationStripLayout;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay;

  public QdFragmentCartCalvizoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.calvizo.calvizoCommonsKit.databinding.CartAddressStripBinding cartAddressStrip, @NonNull android.widget.FrameLayout cartAddressStripContainer, @NonNull androidx.recyclerview.widget.RecyclerView cartRv2, @NonNull android.widget.FrameLayout checkoutPaymentContainer, @NonNull com.zomato.ui.lib.snippets.GenericCartButton checkoutPaymentStrip, @NonNull com.calvizo.calvizoCommonsKit.databinding.ShimmerLayoutBinding checkoutPaymentStripShimmer, @NonNull android.widget.FrameLayout informationStripContainer, @NonNull com.daldelia.quickdelivery.databinding.InformationStripBinding informationStripLayout, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay) {
    this.rootView = rootView;
    this.cartAddressStrip = cartAddressStrip;
    this.cartAddressStripContainer = cartAddressStripContainer;
    this.cartRv2 = cartRv2;
    this.checkoutPaymentContainer = checkoutPaymentContainer;
    this.checkoutPaymentStrip = checkoutPaymentStrip;
    this.checkoutPaymentStripShimmer = checkoutPaymentStripShimmer;
    this.informationStripContainer = informationStripContainer;
    this.informationStripLayout = informationStripLayout;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.stickyOverlay = stickyOverlay;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
