/*
 * Gives typed, final references to the user header: a LinearLayout root, the user image and its
 * tag text, the title, subtitle and right-hand tag, and the bindings of two included row layouts.
 * A subclass supplies them through the constructor, which stores each one after the base
 * constructor runs. Views inside the rows are reached through llTopContainer and llBottomContainer
 * rather than held here.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_lb_user_header: the user's rank card with its top and bottom rows.
 */
public abstract class LayoutLbUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView ivUser;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView ivUserTag;

  @NonNull
  public final LayoutLbUserHeaderBottomBinding llBottomContainer;

  @NonNull
  public final LayoutLbUserHeaderTopBinding llTopContainer;

  @NonNull
  public final android.widget.LinearLayout llUserHeader;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView rightTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvUserSubtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvUserTitle;

  /**
   * The two included bindings come bottom first, then top, placed between ivUserTag and the root
   * llUserHeader.
   */
  public LayoutLbUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zomato.ui.atomiclib.atom.ZRoundedImageView ivUser, com.zomato.ui.atomiclib.atom.ZTextView ivUserTag, LayoutLbUserHeaderBottomBinding llBottomContainer, LayoutLbUserHeaderTopBinding llTopContainer, android.widget.LinearLayout llUserHeader, com.zomato.ui.atomiclib.atom.ZTextView rightTag, com.zomato.ui.atomiclib.atom.ZTextView tvUserSubtitle, com.zomato.ui.atomiclib.atom.ZTextView tvUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.ivUserTag = ivUserTag;
    this.llBottomContainer = llBottomContainer;
    this.llTopContainer = llTopContainer;
    this.llUserHeader = llUserHeader;
    this.rightTag = rightTag;
    this.tvUserSubtitle = tvUserSubtitle;
    this.tvUserTitle = tvUserTitle;
  }
}
