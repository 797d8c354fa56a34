/*
 * Declares typed references to the views and included-layout bindings of
 * R.layout.fragment_leaderboard, plus static factories that inflate or bind that layout through
 * ViewDataBinding. Each inflate or bind overload without a component argument forwards to a
 * deprecated overload with a null component. That overload calls the library and casts the
 * returned binding to this type. A concrete subclass supplies the view objects through the
 * constructor, and the fields are final and never reassigned.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.stickyScrollView.ui.AdvancedStickyScrollView;

/**
 * Fields typed as a Binding are the child bindings of included layouts, so callers reach the views
 * inside those layouts through them rather than directly.
 */
public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final View ivShadowTooltip;

  @NonNull
  public final LayoutLbMonthHeaderBinding llMonthHeader;

  @NonNull
  public final LayoutLbPrizeHeaderBinding llPrizeHeader;

  @NonNull
  public final TooltipLeaderboardBinding llToolTip;

  @NonNull
  public final LinearLayout llTopToolbar;

  @NonNull
  public final LayoutLbUserHeaderBinding llUserInfo;

  @NonNull
  public final NoContentView ncvLeaderboard;

  @NonNull
  public final NitroOverlay overlay;

  @NonNull
  public final ZTouchInterceptRecyclerView rvLeaderBoard;

  @NonNull
  public final AdvancedStickyScrollView scrollViewParent;

  @NonNull
  public final LinearLayout stickyHeaderViews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZTag tagLocation;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final ZButton topRightButton;

  @NonNull
  public final ZTextView tvScreenSubtitle;

  @NonNull
  public final ZTextView tvScreenTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; every other argument is stored as given.
   */
  public FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivShadowTooltip, LayoutLbMonthHeaderBinding llMonthHeader,
      LayoutLbPrizeHeaderBinding llPrizeHeader, TooltipLeaderboardBinding llToolTip,
      LinearLayout llTopToolbar, LayoutLbUserHeaderBinding llUserInfo, NoContentView ncvLeaderboard,
      NitroOverlay overlay, ZTouchInterceptRecyclerView rvLeaderBoard,
      AdvancedStickyScrollView scrollViewParent, LinearLayout stickyHeaderViews,
      SwipeRefreshLayout swipeRefreshLayout, ZTag tagLocation, AppBarLayout toolbarLayout,
      ZButton topRightButton, ZTextView tvScreenSubtitle, ZTextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShadowTooltip = ivShadowTooltip;
    this.llMonthHeader = llMonthHeader;
    this.llPrizeHeader = llPrizeHeader;
    this.llToolTip = llToolTip;
    this.llTopToolbar = llTopToolbar;
    this.llUserInfo = llUserInfo;
    this.ncvLeaderboard = ncvLeaderboard;
    this.overlay = overlay;
    this.rvLeaderBoard = rvLeaderBoard;
    this.scrollViewParent = scrollViewParent;
    this.stickyHeaderViews = stickyHeaderViews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagLocation = tagLocation;
    this.toolbarLayout = toolbarLayout;
    this.topRightButton = topRightButton;
    this.tvScreenSubtitle = tvScreenSubtitle;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * Inflates under the given parent with the given attach flag and no binding component.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_leaderboard and returns the binding created for it; the
    // cast holds only when that binding is of this type.
    return (FragmentLeaderboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, and
    // LayoutInflater drops the XML layout params of the root.
    return (FragmentLeaderboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_leaderboard instead of inflating a new one.
   */
  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both paths yield the same binding type.
    return (FragmentLeaderboardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_leaderboard);
  }
}
