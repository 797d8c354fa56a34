/*
 * Gives typed, final references to the bottom row: a FrameLayout root, a checkbox with its text
 * label, and a separator. A subclass supplies them through the constructor, which stores each one
 * after the base constructor runs. The row declares no variables.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of layout_lb_user_header_bottom (the leaderboard user's "show me" row).
 */
public abstract class LayoutLbUserHeaderBottomBinding extends ViewDataBinding {
  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZCheckBox cbShowMe;

  @NonNull
  public final android.widget.FrameLayout flUserBottomContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator separator3;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvShowMe;

  /**
   * The root flUserBottomContainer is the second parameter, after cbShowMe, not the first.
   */
  public LayoutLbUserHeaderBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zomato.ui.atomiclib.atom.ZCheckBox cbShowMe, android.widget.FrameLayout flUserBottomContainer, com.zomato.ui.atomiclib.atom.ZSeparator separator3, com.zomato.ui.atomiclib.atom.ZTextView tvShowMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowMe = cbShowMe;
    this.flUserBottomContainer = flUserBottomContainer;
    this.separator3 = separator3;
    this.tvShowMe = tvShowMe;
  }
}
