/*
 * Wraps the product_card layout in a typed object for a card with an image, a stepper, a name,
 * texts, tags and a variant row. The inflate methods build the view tree and pass its root to
 * bind. bind checks thirteen ids in a fixed order and stops at the first one that is missing. Two
 * of those ids belong to included layouts. They are found as plain Views and turned into nested
 * EtaBinding and BadgeBinding objects only after every lookup has passed.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the product_card layout: its root and every child view with an id.
 */
public final class ProductCardBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.BStepper stepper;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvText2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvName;

  @NonNull
  public final android.widget.FrameLayout etaLinearLayout;

  /**
   * A nested binding for an included layout, not a single view; its children are reached through
   * this object.
   */
  @NonNull
  public final EtaBinding etaLayout;

  /**
   * Also a nested binding, built by BadgeBinding.bind from the view that carries the include's id.
   */
  @NonNull
  public final BadgeBinding includePrimaryBadge;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvVariant;

  @NonNull
  public final android.widget.FrameLayout llVariantContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView icVariantDropdown;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvOutOfStockTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvText1;

  /**
   * Assigns references in the same order as the arguments; bind supplies the two nested bindings
   * already built.
   */
  public ProductCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.BStepper stepper, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvText2, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvName, @NonNull android.widget.FrameLayout etaLinearLayout, @NonNull EtaBinding etaLayout, @NonNull BadgeBinding includePrimaryBadge, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvVariant, @NonNull android.widget.FrameLayout llVariantContainer, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView icVariantDropdown, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvOutOfStockTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvText1) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.tvText2 = tvText2;
    this.image = image;
    this.tvName = tvName;
    this.etaLinearLayout = etaLinearLayout;
    this.etaLayout = etaLayout;
    this.includePrimaryBadge = includePrimaryBadge;
    this.tvVariant = tvVariant;
    this.llVariantContainer = llVariantContainer;
    this.icVariantDropdown = icVariantDropdown;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only shapes layout params; addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Tracks the id checked last, so that the throw after the block can name the first child that
    // was missing.
    int id;
    // A null lookup jumps past the return to the throw; the checks run top to bottom, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.stepper;
      com.calvizo.calvizoCommonsKit.ui.customviews.BStepper stepper = ViewFinder.findChildViewById(id, rootView);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      com.zomato.ui.atomiclib.atom.ZTextView tvText2 = ViewFinder.findChildViewById(id, rootView);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      com.zomato.ui.atomiclib.atom.ZTextView tvName = ViewFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.eta_linear_layout;
      android.widget.FrameLayout etaLinearLayout = ViewFinder.findChildViewById(id, rootView);
      if (etaLinearLayout == null) {
        break missingId;
      }

      // The included layout's root is looked up only as a View here; turning it into EtaBinding is
      // left to the constructor call below.
      id = R.id.eta_layout;
      View etaLayoutView = ViewFinder.findChildViewById(id, rootView);
      if (etaLayoutView == null) {
        break missingId;
      }

      // Same as eta_layout: the included badge root is found as a View and bound later.
      id = R.id.include_primary_badge;
      View includePrimaryBadgeView = ViewFinder.findChildViewById(id, rootView);
      if (includePrimaryBadgeView == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      com.zomato.ui.atomiclib.atom.ZTextView tvVariant = ViewFinder.findChildViewById(id, rootView);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.ll_variant_container;
      android.widget.FrameLayout llVariantContainer = ViewFinder.findChildViewById(id, rootView);
      if (llVariantContainer == null) {
        break missingId;
      }

      id = R.id.ic_variant_dropdown;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView icVariantDropdown = ViewFinder.findChildViewById(id, rootView);
      if (icVariantDropdown == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag = ViewFinder.findChildViewById(id, rootView);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_tag;
      com.zomato.ui.atomiclib.atom.ZTextView tvOutOfStockTag = ViewFinder.findChildViewById(id, rootView);
      if (tvOutOfStockTag == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      com.zomato.ui.atomiclib.atom.ZTextView tvText1 = ViewFinder.findChildViewById(id, rootView);
      if (tvText1 == null) {
        break missingId;
      }

      // EtaBinding.bind and BadgeBinding.bind run only after all thirteen lookups have succeeded,
      // so a missing id is reported before any nested bind starts. The root must be a LinearLayout
      // for the cast to pass.
      return new ProductCardBinding((android.widget.LinearLayout) rootView, stepper, tvText2, image, tvName, etaLinearLayout, EtaBinding.bind(etaLayoutView), BadgeBinding.bind(includePrimaryBadgeView), tvVariant, llVariantContainer, icVariantDropdown, tvOfferTag, tvOutOfStockTag, tvText1);
    }
    // Example: if only tv_out_of_stock_tag is absent, id still holds R.id.tv_out_of_stock_tag and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
