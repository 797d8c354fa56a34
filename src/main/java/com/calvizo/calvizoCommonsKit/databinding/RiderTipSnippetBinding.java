/*
 * Bundles the rider tip snippet's root LinearLayout with its tip button, left image, subtitle, tip
 * option view and tip title. Rendering code then reaches each view through a typed field. Values
 * are stored unchecked and stay fixed.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView;

/**
 * Typed holder for the qd_layout_crystal_rider_tip_snippet layout; RiderTipSnippetRenderer looks
 * the views up and passes them in constructor order.
 */
public final class RiderTipSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZButton giveRiderTipButton;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final CartRiderTipOptionView tipLayout;

  @NonNull
  public final ZTextView tipTitle;

  /**
   * subtitle and tipTitle are both ZTextView, so swapping their arguments still compiles but binds
   * each field to the other view.
   */
  public RiderTipSnippetBinding(@NonNull LinearLayout rootView, @NonNull ZButton giveRiderTipButton, @NonNull ZRoundedImageView leftImage, @NonNull ZTextView subtitle, @NonNull CartRiderTipOptionView tipLayout, @NonNull ZTextView tipTitle) {
    this.rootView = rootView;
    this.giveRiderTipButton = giveRiderTipButton;
    this.leftImage = leftImage;
    this.subtitle = subtitle;
    this.tipLayout = tipLayout;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
