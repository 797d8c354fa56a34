/*
 * Holds typed references to the views of one layout so callers can reach them as fields instead of
 * by repeated lookups. The class has no inflate or bind step of its own. Its only entry point is
 * the constructor, which stores exactly the views it receives, and getRoot hands back the top
 * ConstraintLayout. Every field is final, so the set of views is fixed once the object exists.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class CartAddressStripBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View background;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton button;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cartAddressStrip;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView distanceInfo;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView selectedAddressIcon;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier startBarrier;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier topBarrier;

  public CartAddressStripBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View background, @NonNull com.zomato.ui.atomiclib.atom.ZButton button, @NonNull androidx.constraintlayout.widget.ConstraintLayout cartAddressStrip, @NonNull com.zomato.ui.atomiclib.atom.ZTextView distanceInfo, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView selectedAddressIcon, @NonNull android.view.View shadow, @NonNull androidx.constraintlayout.widget.Barrier startBarrier, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull androidx.constraintlayout.widget.Barrier topBarrier) {
    this.rootView = rootView;
    this.background = background;
    this.button = button;
    this.cartAddressStrip = cartAddressStrip;
    this.distanceInfo = distanceInfo;
    this.selectedAddressIcon = selectedAddressIcon;
    this.shadow = shadow;
    this.startBarrier = startBarrier;
    this.subtitle = subtitle;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
