/*
 * Declares the typed handle for the leaderboard tooltip layout. It holds the tooltip's root
 * container, an arrow image above and one below, and a bottom container with its text. There is no
 * data variable, so callers set view content directly through these fields. They get an instance
 * from the static inflate or bind methods, which resolve the tooltip layout and cast the library's
 * binding to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public abstract class TooltipLeaderboardBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout bottomContainer;
  public final com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText;
  /**
   * This is the root view of the layout; the subclass passes its slot 0 here.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout parentTooltip;
  public final com.zomato.ui.android.imageViews.ZImageView triangleViewAbove;
  public final com.zomato.ui.android.imageViews.ZImageView triangleViewBelow;
  /**
   * Only stores the views. The subclass finds them in the layout and passes them in this order.
   */
  public TooltipLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout bottomContainer
      , com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText
      , androidx.constraintlayout.widget.ConstraintLayout parentTooltip
      , com.zomato.ui.android.imageViews.ZImageView triangleViewAbove
      , com.zomato.ui.android.imageViews.ZImageView triangleViewBelow
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomContainerText = bottomContainerText;
    this.parentTooltip = parentTooltip;
    this.triangleViewAbove = triangleViewAbove;
    this.triangleViewBelow = triangleViewBelow;
  }
  /**
   * When attachToRoot is true, the tooltip is added to root at once; when it is false, adding it
   * is left to the caller.
   */
  public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  public static TooltipLeaderboardBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the view is created detached.
    return inflate(inflater, null);
  }
  @Deprecated
  public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Throws ClassCastException if the layout's binding is not this class.
    return (TooltipLeaderboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_leaderboard, root, attachToRoot, component);
  }
  @Deprecated
  public static TooltipLeaderboardBinding inflate(LayoutInflater inflater, Object component) {
    return (TooltipLeaderboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tooltip_leaderboard, null, false, component);
  }
  public static TooltipLeaderboardBinding bind(View view) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static TooltipLeaderboardBinding bind(View view, Object component) {
    // The view must be the root of a tooltip_leaderboard layout for the cast to hold.
    return (TooltipLeaderboardBinding)ViewDataBinding.bind(component, view, R.layout.tooltip_leaderboard);
  }
}
