/*
 * Holds the product listing layout's views as typed fields: a CardView, two FrameLayouts, a plain
 * View and a cart button strip under a LinearLayout root. inflate builds the tree and delegates to
 * bind. bind fetches the five children in declaration order and throws for the first one that is
 * absent. Only bottomStrip is stored as a nested binding rather than a view.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_fragment_plp_base layout: its root and every child view with an id.
 */
public final class QdFragmentPlpBaseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cvCategories;

  @NonNull
  public final android.widget.FrameLayout flCategories;

  @NonNull
  public final android.widget.FrameLayout flProducts;

  @NonNull
  public final com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip;

  @NonNull
  public final android.view.View promotionStrip;

  public QdFragmentPlpBaseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.cardview.widget.CardView cvCategories, @NonNull android.widget.FrameLayout flCategories, @NonNull android.widget.FrameLayout flProducts, @NonNull com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip, @NonNull android.view.View promotionStrip) {
    this.rootView = rootView;
    this.cvCategories = cvCategories;
    this.flCategories = flCategories;
    this.flProducts = flProducts;
    this.bottomStrip = bottomStrip;
    this.promotionStrip = promotionStrip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentPlpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentPlpBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout's root, not parent. Attaching is done
    // afterwards and only when asked, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.qd_fragment_plp_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentPlpBaseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out, the message below names that
    // child.
    int id;
    missingId: {
      id = R.id.cv_categories;
      androidx.cardview.widget.CardView cvCategories = ViewFinder.findChildViewById(id, rootView);
      if (cvCategories == null) {
        break missingId;
      }

      id = R.id.fl_categories;
      android.widget.FrameLayout flCategories = ViewFinder.findChildViewById(id, rootView);
      if (flCategories == null) {
        break missingId;
      }

      id = R.id.fl_products;
      android.widget.FrameLayout flProducts = ViewFinder.findChildViewById(id, rootView);
      if (flProducts == null) {
        break missingId;
      }

      // A found bottom_strip view is handed to GenericCartButtonBinding.bind. An exception from
      // there propagates as is, and promotion_strip is not looked up.
      id = R.id.bottom_strip;
      View bottomStripView = ViewFinder.findChildViewById(id, rootView);
      if (bottomStripView == null) {
        break missingId;
      }
      com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip = com.daldelia.quickdelivery.databinding.GenericCartButtonBinding.bind(bottomStripView);

      // Stored as a plain View, so the only requirement is that a view with this id exists under
      // the root.
      id = R.id.promotion_strip;
      android.view.View promotionStrip = ViewFinder.findChildViewById(id, rootView);
      if (promotionStrip == null) {
        break missingId;
      }

      // All five children have been checked non-null by this point, but the root must still be a
      // LinearLayout for the cast.
      return new QdFragmentPlpBaseBinding((android.widget.LinearLayout) rootView, cvCategories, flCategories, flProducts, bottomStrip, promotionStrip);
    }
    // For example, with cv_categories and fl_categories present and fl_products absent, id is
    // R.id.fl_products and the message ends in id/fl_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
