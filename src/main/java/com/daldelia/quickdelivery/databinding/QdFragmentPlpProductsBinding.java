/*
 * Binds the qd_fragment_plp_products layout: a product list, a main loading/error overlay, a
 * previous/next pair of pull switches, a matching pair of overlays, and two plain views for the
 * cart area. inflate creates the tree and hands its root to bind. bind resolves the eight children
 * one by one and constructs the object only when all are present. Several children share a type,
 * so the ids alone decide which field each view lands in.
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
 * Typed holder for the qd_fragment_plp_products layout: its root and every child view with an id.
 */
public final class QdFragmentPlpProductsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  /**
   * previousPullSwitch and nextPullSwitch have the same type, so mixing up their ids or
   * constructor positions compiles and binds them the wrong way round.
   */
  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType previousPullSwitch;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType nextPullSwitch;

  /**
   * This overlay, nextOverlay and loadingErrorOverlay are all LoadingErrorOverlay; only the id
   * used in bind tells them apart.
   */
  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay previousOverlay;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nextOverlay;

  /**
   * cartStripShadow and bottomCart are typed only as View, so anything beyond View methods needs a
   * cast by the caller.
   */
  @NonNull
  public final android.view.View cartStripShadow;

  @NonNull
  public final android.view.View bottomCart;

  /**
   * Parameter order matches the field order. Because three parameters are overlays and two are
   * pull switches, a positional mistake here is not caught by the compiler.
   */
  public QdFragmentPlpProductsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView productsRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType previousPullSwitch, @NonNull com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType nextPullSwitch, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay previousOverlay, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nextOverlay, @NonNull android.view.View cartStripShadow, @NonNull android.view.View bottomCart) {
    this.rootView = rootView;
    this.productsRv = productsRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.previousPullSwitch = previousPullSwitch;
    this.nextPullSwitch = nextPullSwitch;
    this.previousOverlay = previousOverlay;
    this.nextOverlay = nextOverlay;
    this.cartStripShadow = cartStripShadow;
    this.bottomCart = bottomCart;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentPlpProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentPlpProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, comes back for bind. The
    // parent is used only to derive the root's LayoutParams.
    View root = inflater.inflate(R.layout.qd_fragment_plp_products, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentPlpProductsBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in sequence, and each updates id before searching. The first one that
    // returns null breaks out of the block, so the exception names that view even if later ones
    // are also missing. For example, if both next_overlay and bottom_cart are absent, next_overlay
    // is reported.
    missingId: {
      id = R.id.products_rv;
      androidx.recyclerview.widget.RecyclerView productsRv = ViewFinder.findChildViewById(id, rootView);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.previous_pull_switch;
      com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType previousPullSwitch = ViewFinder.findChildViewById(id, rootView);
      if (previousPullSwitch == null) {
        break missingId;
      }

      id = R.id.next_pull_switch;
      com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType nextPullSwitch = ViewFinder.findChildViewById(id, rootView);
      if (nextPullSwitch == null) {
        break missingId;
      }

      id = R.id.previous_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay previousOverlay = ViewFinder.findChildViewById(id, rootView);
      if (previousOverlay == null) {
        break missingId;
      }

      id = R.id.next_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay nextOverlay = ViewFinder.findChildViewById(id, rootView);
      if (nextOverlay == null) {
        break missingId;
      }

      id = R.id.cart_strip_shadow;
      android.view.View cartStripShadow = ViewFinder.findChildViewById(id, rootView);
      if (cartStripShadow == null) {
        break missingId;
      }

      id = R.id.bottom_cart;
      android.view.View bottomCart = ViewFinder.findChildViewById(id, rootView);
      if (bottomCart == null) {
        break missingId;
      }

      // The constructor receives views in the same order they were looked up. The root cast fails
      // with ClassCastException if the layout root is not a LinearLayout.
      return new QdFragmentPlpProductsBinding((android.widget.LinearLayout) rootView, productsRv, loadingErrorOverlay, previousPullSwitch, nextPullSwitch, previousOverlay, nextOverlay, cartStripShadow, bottomCart);
    }
    // id here is the one whose lookup failed; it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
