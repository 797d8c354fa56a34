/*
 * Exposes the small product card's views as typed, final fields: the product image, name, variant,
 * prices, ETA row, offer tag on a zigzag strip, and a quantity stepper. The caller finds each view
 * and passes it in. The constructor stores the references without checks, so the binding is only
 * as correct as the caller's lookups and argument order.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.ZigzagView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZStepperV3;

/**
 * Typed holder for the qd_layout_image_text_snippet_type_small_product_card layout; SmallProductCardView
 * looks the views up and passes them in constructor order.
 */
public final class SmallProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, setting its visibility sets the visibility of every view it
   * references in one call.
   */
  @NonNull
  public final Group etaGroup;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZRoundedImageView imageEta;

  /**
   * rootLayout is passed separately from rootView; both are ConstraintLayout, so either value can
   * go in either slot without a compile error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZStepperV3 stepper;

  @NonNull
  public final ZTextView tvActualPrice;

  @NonNull
  public final ZTextView tvCutPrice;

  @NonNull
  public final ZTextView tvEta;

  @NonNull
  public final ZTextView tvName;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final ZigzagView zigzagOfferTag;

  /**
   * Six ZTextView parameters sit side by side, so only argument order decides which text view
   * lands in which field; a swap compiles and shows text in the wrong place.
   */
  public SmallProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group etaGroup, @NonNull ZRoundedImageView image, @NonNull ZRoundedImageView imageEta, @NonNull ConstraintLayout rootLayout, @NonNull ZStepperV3 stepper, @NonNull ZTextView tvActualPrice, @NonNull ZTextView tvCutPrice, @NonNull ZTextView tvEta, @NonNull ZTextView tvName, @NonNull ZTextView tvOfferTag, @NonNull ZTextView tvVariant, @NonNull ZigzagView zigzagOfferTag) {
    this.rootView = rootView;
    this.etaGroup = etaGroup;
    this.image = image;
    this.imageEta = imageEta;
    this.rootLayout = rootLayout;
    this.stepper = stepper;
    this.tvActualPrice = tvActualPrice;
    this.tvCutPrice = tvCutPrice;
    this.tvEta = tvEta;
    this.tvName = tvName;
    this.tvOfferTag = tvOfferTag;
    this.tvVariant = tvVariant;
    this.zigzagOfferTag = zigzagOfferTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
