/*
 * Holds the views of a large layout with an app bar, collapsing toolbar, tab strip, view pager,
 * video containers and menu area, plus a ResInfoBarViewModel field. Every view field is final and
 * set once by the constructor. Two members hand out existing fields under other names for callers
 * that expect them.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public abstract class RestaurantHeaderBinding3 extends ViewDataBinding {
  /**
   * Set by the concrete subclass's setViewModel; null until a model is bound.
   */
  @Nullable
  public ResInfoBarViewModel mViewModel;
  /**
   * A proxy rather than a view: the real view exists only after the stub is inflated, so callers
   * must go through the proxy.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy headerStub;
  @NonNull
  public final ZButton backButton;
  @NonNull
  public final FrameLayout bottomFrame;
  /**
   * Typed as ViewGroup rather than View, so code holding it can add or remove children.
   */
  @NonNull
  public final android.view.ViewGroup divider;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ZIconFontTextView backIcon;
  @NonNull
  public final ZTextView headerTitle;
  @NonNull
  public final View overlayView;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final ZIconFontTextView closeIcon;
  @NonNull
  public final View shadowView;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ZRoundedImageView profileImage;
  @NonNull
  public final ZLottieAnimationView lottieView;
  @NonNull
  public final LinearLayout headerContainer;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final ZSwitcherTabLayout resInfoTabs;
  @NonNull
  public final NoSwipeViewPager viewPager;
  @NonNull
  public final ZIconFontTextView moreIcon;
  /**
   * Shares its type with videoContainer; the two are told apart only by field name.
   */
  @NonNull
  public final Container toroContainer;
  @NonNull
  public final ShimmerView shimmerView;
  @NonNull
  public final Container videoContainer;
  /**
   * A child binding, not a view; its root and views are reached through it.
   */
  @NonNull
  public final FiveSectionBinding headerContent;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ZTextView subtitleText;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final LinearLayout titleContainer;
  @NonNull
  public final ZTextView titleLabel;
  @NonNull
  public final ZTextView subtitleLabel;
  @NonNull
  public final ZRoundedImageView roundedImage;
  @NonNull
  public final ZIconFontTextView shareIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ZRoundedImageView coverImage;
  /**
   * Same rule as headerStub: read the view only after inflation.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy bottomStub;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final FrameLayout containerFrame;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final View bottomBackgroundView;
  @NonNull
  public final FrameLayout topContainer;
  @NonNull
  public final FrameLayout tabContainer;
  @NonNull
  public final View sectionView;
  @NonNull
  public final FrameLayout tabSnippetContainer;
  @NonNull
  public final View reviewHeaderBackground;
  @NonNull
  public final View reviewSectionBackground;
  @NonNull
  public final View reviewFooterBackground;
  @NonNull
  public final View buttonSeparator;
  @NonNull
  public final View headerAction;
  @NonNull
  public final View toolbarAction;
  @NonNull
  public final View statusBarSpacer;
  @NonNull
  public final View insetsView;
  @NonNull
  public final FrameLayout cartContainer;
  @NonNull
  public final FrameLayout reviewContainer;
  @NonNull
  public final FrameLayout menuContainer;
  @NonNull
  public final View menuTabView;
  /** The menu tab's bottom bar: menu button, snackbar and floating buttons, read by the menu. */
  @NonNull
  public final ConstraintLayout headerView;

  /**
   * Parameters are assigned in the order they arrive, and many share the type View or FrameLayout,
   * so a swapped argument still compiles but wires the wrong view into a field.
   */
  public RestaurantHeaderBinding3(Object _bindingComponent, View _root,
      androidx.databinding.ViewStubProxy headerStub, ZButton backButton, FrameLayout bottomFrame, android.view.ViewGroup divider,
      LinearLayout contentLayout, ZIconFontTextView backIcon, ZTextView headerTitle, View overlayView,
      CollapsingToolbarLayout collapsingToolbar, ZIconFontTextView closeIcon, View shadowView,
      ConstraintLayout footerLayout, ZRoundedImageView profileImage, ZLottieAnimationView lottieView,
      LinearLayout headerContainer, FrameLayout frameContainer, ZSwitcherTabLayout resInfoTabs,
      NoSwipeViewPager viewPager, ZIconFontTextView moreIcon, Container toroContainer,
      ShimmerView shimmerView, Container videoContainer, FiveSectionBinding headerContent,
      AppBarLayout appBar, ZTextView subtitleText, CoordinatorLayout coordinator,
      LinearLayout titleContainer, ZTextView titleLabel, ZTextView subtitleLabel,
      ZRoundedImageView roundedImage, ZIconFontTextView shareIcon, ConstraintLayout rootLayout,
      Toolbar toolbar, ZRoundedImageView coverImage, androidx.databinding.ViewStubProxy bottomStub,
      ZTextView titleText, FrameLayout containerFrame,
      View backgroundView, View bottomBackgroundView, FrameLayout topContainer, FrameLayout tabContainer, View sectionView, FrameLayout tabSnippetContainer, View reviewHeaderBackground, View reviewSectionBackground, View reviewFooterBackground, View buttonSeparator, View headerAction, View toolbarAction, View statusBarSpacer, View insetsView,
      FrameLayout cartContainer, FrameLayout reviewContainer, FrameLayout menuContainer, View menuTabView,
      ConstraintLayout headerView) {
    // Reserves two local observable slots for the subclass.
    super(_bindingComponent, _root, 2);
    this.headerStub = headerStub;
    this.backButton = backButton;
    this.bottomFrame = bottomFrame;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.headerTitle = headerTitle;
    this.overlayView = overlayView;
    this.collapsingToolbar = collapsingToolbar;
    this.closeIcon = closeIcon;
    this.shadowView = shadowView;
    this.footerLayout = footerLayout;
    this.profileImage = profileImage;
    this.lottieView = lottieView;
    this.headerContainer = headerContainer;
    this.frameContainer = frameContainer;
    this.resInfoTabs = resInfoTabs;
    this.viewPager = viewPager;
    this.moreIcon = moreIcon;
    this.toroContainer = toroContainer;
    this.shimmerView = shimmerView;
    this.videoContainer = videoContainer;
    this.headerContent = headerContent;
    this.appBar = appBar;
    this.subtitleText = subtitleText;
    this.coordinator = coordinator;
    this.titleContainer = titleContainer;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.roundedImage = roundedImage;
    this.shareIcon = shareIcon;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.bottomStub = bottomStub;
    this.titleText = titleText;
    this.containerFrame = containerFrame;
    this.backgroundView = backgroundView;
    this.bottomBackgroundView = bottomBackgroundView;
    this.topContainer = topContainer;
    this.tabContainer = tabContainer;
    this.sectionView = sectionView;
    this.tabSnippetContainer = tabSnippetContainer;
    this.reviewHeaderBackground = reviewHeaderBackground;
    this.reviewSectionBackground = reviewSectionBackground;
    this.reviewFooterBackground = reviewFooterBackground;
    this.buttonSeparator = buttonSeparator;
    this.headerAction = headerAction;
    this.toolbarAction = toolbarAction;
    this.statusBarSpacer = statusBarSpacer;
    this.insetsView = insetsView;
    this.cartContainer = cartContainer;
    this.reviewContainer = reviewContainer;
    this.menuContainer = menuContainer;
    this.menuTabView = menuTabView;
    this.headerView = headerView;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable ResInfoBarViewModel viewModel);

  /**
   * The header's content container (the action-button area that takes the place of the toolbar
   * actions), under the name the video header tap reads it by.
   */
  public final LinearLayout getContentView() {
    // Returns the same object as the public contentLayout field, so either can be used.
    return contentLayout;
  }

  /**
   * The page's menu content, whose root is the menu container, under the name the cart fade reads
   * it by.
   */
  @NonNull
  public final androidx.viewbinding.ViewBinding getContentBinding() {
    // ViewBinding has one method, getRoot, so the lambda serves as the binding; each call builds a
    // new wrapper whose root is menuContainer, so compare roots, not wrapper objects.
    return () -> menuContainer;
  }
}
