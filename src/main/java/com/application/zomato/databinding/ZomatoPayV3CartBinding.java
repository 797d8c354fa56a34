/*
 * Collects the views of the pay-bill cart screen into final fields, set once by the generated
 * subclass's constructor call. The screen stacks a collapsing app bar with two toolbars, a
 * scrolling list, an amount input, banner and ribbon strips, state containers for loading,
 * refresh, failure and a no-CVV flow, and a bottom area with the cart button. One extra field,
 * bottomPaymentView, is not a parameter; it is an alias of genericCartButton. The superclass is
 * told there are no observable slots, so any observation of included layouts happens in the
 * subclass.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4;
import com.zomato.ui.lib.snippets.GenericCartButton;

/**
 * Base binding of fragment_zomato_pay_v3_cart (the pay-bill cart screen). One final reference per
 * view, named after the view ids; PaymentBindingImpl passes them in this order.
 */
public abstract class ZomatoPayV3CartBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final LinearLayout bottomContainer;
  /**
   * A button that can also show a loading state, separate from the cart button in the bottom area.
   */
  @NonNull
  public final ZButtonWithLoader buttonWithLoader;
  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final GenericCartButton genericCartButton;
  @NonNull
  public final ZInputTextType4 inputAmountView;
  @NonNull
  public final LinearLayout llIcons;
  @NonNull
  public final NitroOverlay nitroOverlay;
  /**
   * Hosts the view for paying without a CVV; it is a plain FrameLayout, so its content is added at
   * runtime.
   */
  @NonNull
  public final FrameLayout noCvvFlowContainer;
  /**
   * Typed as plain View rather than a specific widget, so the layout may use any view type for the
   * animation host without changing this field.
   */
  @NonNull
  public final View payBillAnimContainer;
  @NonNull
  public final FrameLayout pgFailureContainer;
  @NonNull
  public final ZTextView processingPaymentText;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Shown while the cart is being refreshed, separate from shimmerView, which covers the first
   * load.
   */
  @NonNull
  public final LinearLayout refreshProgressContainer;
  @NonNull
  public final LinearLayout ribbonContainer;
  @NonNull
  public final ZRoundedImageView ribbonImage;
  @NonNull
  public final ZTextView ribbonTextView;
  @NonNull
  public final ShimmerView shimmerView;
  /**
   * Two Toolbar fields exist: stickyToolbar stays pinned while toolbar belongs to the collapsing
   * app bar.
   */
  @NonNull
  public final Toolbar stickyToolbar;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ZIconFontTextView toolbarArrowBack;
  @NonNull
  public final ZTextView toolbarSubTitle;
  @NonNull
  public final ZTextView toolbarTitle;
  @NonNull
  public final LinearLayout topStickyContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ZTextView bannerText;

  @NonNull
  public final FrameLayout inputActionContainer;

  @NonNull
  public final FrameLayout paymentNudgeContainer;

  /**
   * The page's bottom payment view: the cart button, which shows the payment method and the pay
   * action (the same view as {@link #genericCartButton}).
   */
  @NonNull
  public final GenericCartButton bottomPaymentView;

  /**
   * Takes 29 views in layout order. Many neighbours share a type, for example stickyToolbar and
   * toolbar are both Toolbar, and ribbonContainer follows refreshProgressContainer as
   * LinearLayout; swapping either pair still compiles but binds the wrong view, so callers must
   * match this order exactly.
   */
  public ZomatoPayV3CartBinding(Object _bindingComponent, View _root,
      AppBarLayout appbar, LinearLayout bottomContainer, ZButtonWithLoader buttonWithLoader,
      CollapsingToolbarLayout collapseToolbar, CoordinatorLayout coordinatorLayout,
      GenericCartButton genericCartButton, ZInputTextType4 inputAmountView, LinearLayout llIcons,
      NitroOverlay nitroOverlay, FrameLayout noCvvFlowContainer, View payBillAnimContainer,
      FrameLayout pgFailureContainer, ZTextView processingPaymentText, RecyclerView recyclerView,
      LinearLayout refreshProgressContainer, LinearLayout ribbonContainer, ZRoundedImageView ribbonImage,
      ZTextView ribbonTextView, ShimmerView shimmerView, Toolbar stickyToolbar, Toolbar toolbar,
      ZIconFontTextView toolbarArrowBack, ZTextView toolbarSubTitle, ZTextView toolbarTitle,
      LinearLayout topStickyContainer, LinearLayout bannerContainer, ZTextView bannerText,
      FrameLayout inputActionContainer, FrameLayout paymentNudgeContainer) {
    // The layout includes layout_pg_failure, observed by the subclass; no observable slots here.
    super(_bindingComponent, _root, 0);
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.buttonWithLoader = buttonWithLoader;
    this.collapseToolbar = collapseToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.genericCartButton = genericCartButton;
    // bottomPaymentView receives the same genericCartButton argument, so both fields name one
    // object; changing visibility or data through either affects the single view on screen.
    this.bottomPaymentView = genericCartButton;
    this.inputAmountView = inputAmountView;
    this.llIcons = llIcons;
    this.nitroOverlay = nitroOverlay;
    this.noCvvFlowContainer = noCvvFlowContainer;
    this.payBillAnimContainer = payBillAnimContainer;
    this.pgFailureContainer = pgFailureContainer;
    this.processingPaymentText = processingPaymentText;
    this.recyclerView = recyclerView;
    this.refreshProgressContainer = refreshProgressContainer;
    this.ribbonContainer = ribbonContainer;
    this.ribbonImage = ribbonImage;
    this.ribbonTextView = ribbonTextView;
    this.shimmerView = shimmerView;
    this.stickyToolbar = stickyToolbar;
    this.toolbar = toolbar;
    this.toolbarArrowBack = toolbarArrowBack;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
    this.topStickyContainer = topStickyContainer;
    this.bannerContainer = bannerContainer;
    this.bannerText = bannerText;
    this.inputActionContainer = inputActionContainer;
    this.paymentNudgeContainer = paymentNudgeContainer;
  }
}
