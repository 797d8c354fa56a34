/*
 * Holds final references to a ConstraintLayout root and its seven child views: four ZTextView
 * labels and two ZButton buttons. The constructor only assigns what it receives, so the caller
 * decides which inflated view fills each slot.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ConstraintFourButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView discountText;

  @NonNull
  public final ZTextView countText;

  /**
   * Five parameters are ZTextView and two are ZButton, so a misordered call compiles and silently
   * binds, for example, priceText to the discount view. Pass arguments in exactly this order.
   */
  public ConstraintFourButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextView titleText, @NonNull ZButton primaryButton,
      @NonNull ZButton secondaryButton, @NonNull ZTextView subtitleText,
      @NonNull ZTextView priceText, @NonNull ZTextView discountText,
      @NonNull ZTextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
