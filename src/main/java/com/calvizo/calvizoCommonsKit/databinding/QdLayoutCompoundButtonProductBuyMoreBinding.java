/*
 * Wraps one inflated layout so callers get its eight named children as typed fields. The usual
 * path is inflate, which builds the view tree from the layout resource, adds it to a parent only
 * on request, and then passes the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind resolves the children one by one and constructs the holder only once
 * every lookup has succeeded, so a holder returned by bind never carries a null field.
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
 * Typed holder for the qd_layout_compound_button_product_buy_more layout: its root and every child view with an id.
 */
public final class QdLayoutCompoundButtonProductBuyMoreBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout llMainContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTag;

  @NonNull
  public final android.widget.FrameLayout llTagTop;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvPrice;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvStrikeThroughPrice;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView imageTagText;

  /**
   * Public so bind can create the holder, but it does no lookup of its own. Arguments land in
   * fields strictly by parameter order, so two of the six ZTextView arguments can be swapped
   * without a compile error.
   */
  public QdLayoutCompoundButtonProductBuyMoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout llMainContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTag, @NonNull android.widget.FrameLayout llTagTop, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvPrice, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvStrikeThroughPrice, @NonNull com.zomato.ui.atomiclib.atom.ZTextView imageTagText) {
    this.rootView = rootView;
    this.llMainContainer = llMainContainer;
    this.tvTag = tvTag;
    this.llTagTop = llTagTop;
    this.tvOfferTag = tvOfferTag;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvStrikeThroughPrice = tvStrikeThroughPrice;
    this.imageTagText = imageTagText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root gets no LayoutParams from a
   * container. This suits callers that add the view somewhere themselves later.
   */
  @NonNull
  public static QdLayoutCompoundButtonProductBuyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdLayoutCompoundButtonProductBuyMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing the parent still lets the
    // inflater build matching LayoutParams. Attaching inside inflate would instead return the
    // parent, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.qd_layout_compound_button_product_buy_more, parent, false);
    // Attaching is done by hand after inflation. A caller that sets attachToParent to true must
    // supply a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdLayoutCompoundButtonProductBuyMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null the block is left with
    // this still set, which is how the failure path names the missing view.
    int id;
    // This labeled block serves as an early exit: each null result breaks to the code after it and
    // skips the return. For example, if tv_tag and tv_price are both absent, the break happens at
    // tv_tag, so only tv_tag is reported and the later lookups never run.
    missingId: {
      id = R.id.ll_main_container;
      android.widget.FrameLayout llMainContainer = ViewFinder.findChildViewById(id, rootView);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      com.zomato.ui.atomiclib.atom.ZTextView tvTag = ViewFinder.findChildViewById(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_top;
      android.widget.FrameLayout llTagTop = ViewFinder.findChildViewById(id, rootView);
      if (llTagTop == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      com.zomato.ui.atomiclib.atom.ZTextView tvOfferTag = ViewFinder.findChildViewById(id, rootView);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.zomato.ui.atomiclib.atom.ZTextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      com.zomato.ui.atomiclib.atom.ZTextView tvPrice = ViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_strike_through_price;
      com.zomato.ui.atomiclib.atom.ZTextView tvStrikeThroughPrice = ViewFinder.findChildViewById(id, rootView);
      if (tvStrikeThroughPrice == null) {
        break missingId;
      }

      id = R.id.image_tag_text;
      com.zomato.ui.atomiclib.atom.ZTextView imageTagText = ViewFinder.findChildViewById(id, rootView);
      if (imageTagText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the passed view to be one. Any
      // other root type throws ClassCastException here, even after all children were found.
      return new QdLayoutCompoundButtonProductBuyMoreBinding((android.widget.LinearLayout) rootView, llMainContainer, tvTag, llTagTop, tvOfferTag, tvTitle, tvPrice, tvStrikeThroughPrice, imageTagText);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's NonNull result promise. Callers that
    // can tolerate an incomplete layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
