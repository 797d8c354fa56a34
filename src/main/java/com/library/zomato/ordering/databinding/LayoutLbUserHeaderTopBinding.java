/*
 * Gives typed, final references to the top row: a ConstraintLayout root, the info title and
 * subtitle, an image on the right and a separator. A subclass supplies them through the
 * constructor, which stores each one after the base constructor runs.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the id'd views of layout_lb_user_header_top (the leaderboard user's title row). The layout
 * has no variables, so these references are all it offers.
 */
public abstract class LayoutLbUserHeaderTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUserTopContainer;

  @NonNull
  public final ZRoundedImageView ivRight;

  @NonNull
  public final ZSeparator separator1;

  @NonNull
  public final ZTextView tvInfoSubtitle;

  @NonNull
  public final ZTextView tvInfoTitle;

  /**
   * The subtitle comes before the title in the parameter list. Both are ZTextView, so swapping
   * them still compiles.
   */
  public LayoutLbUserHeaderTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUserTopContainer, ZRoundedImageView ivRight, ZSeparator separator1,
      ZTextView tvInfoSubtitle, ZTextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUserTopContainer = clUserTopContainer;
    this.ivRight = ivRight;
    this.separator1 = separator1;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
  }
}
