/*
 * Binds the qd_fragment_widgetized_layout layout: a list, a loading/error overlay, a promotion
 * strip and a bottom strip, all under a LinearLayout root. bind finds each child by id. It keeps
 * the promotion strip as a plain View but wraps the bottom strip in a GenericCartButtonBinding. It
 * constructs the object only after all four lookups succeed, and inflate simply inflates and
 * delegates to bind.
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
 * Typed holder for the qd_fragment_widgetized_layout layout: its root and every child view with an id.
 */
public final class QdFragmentWidgetizedLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWidgetizedLayout;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  /**
   * Kept as a plain View here, so nothing inside this strip is bound. Callers must find its
   * children themselves or cast it.
   */
  @NonNull
  public final android.view.View promotionStrip;

  @NonNull
  public final com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip;

  /**
   * The bottom strip arrives as an already-built binding, while the promotion strip arrives as a
   * bare view.
   */
  public QdFragmentWidgetizedLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvWidgetizedLayout, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull android.view.View promotionStrip, @NonNull com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip) {
    this.rootView = rootView;
    this.rvWidgetizedLayout = rvWidgetizedLayout;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.promotionStrip = promotionStrip;
    this.bottomStrip = bottomStrip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentWidgetizedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentWidgetizedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned for bind, with parent used
    // only to build LayoutParams.
    View root = inflater.inflate(R.layout.qd_fragment_widgetized_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentWidgetizedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still holding the missing view. In the written
    // order, list, overlay, promotion strip and bottom strip, the first gap is the one named.
    missingId: {
      id = R.id.rv_widgetized_layout;
      androidx.recyclerview.widget.RecyclerView rvWidgetizedLayout = ViewFinder.findChildViewById(id, rootView);
      if (rvWidgetizedLayout == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.promotion_strip;
      // Only presence is checked for this view; unlike bottom_strip below it is not passed to a
      // nested binding.
      android.view.View promotionStrip = ViewFinder.findChildViewById(id, rootView);
      if (promotionStrip == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      // The include is found as a View first so a missing bottom_strip is reported under this
      // layout's id, then it is wrapped as a cart button binding.
      View bottomStripView = ViewFinder.findChildViewById(id, rootView);
      if (bottomStripView == null) {
        break missingId;
      }
      com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip = com.daldelia.quickdelivery.databinding.GenericCartButtonBinding.bind(bottomStripView);

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new QdFragmentWidgetizedLayoutBinding((android.widget.LinearLayout) rootView, rvWidgetizedLayout, loadingErrorOverlay, promotionStrip, bottomStrip);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
