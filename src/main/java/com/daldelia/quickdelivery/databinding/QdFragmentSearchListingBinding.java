/*
 * Binds the qd_fragment_search_listing layout under a LinearLayout root. Its children are two
 * search-bar views, a category toolbar container, the results list, a loading/error overlay and
 * two included strips. bind resolves the plain views directly and wraps each included strip in its
 * own binding class. The instance is constructed only after all seven lookups succeed. inflate
 * creates the tree and delegates to bind.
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
 * Typed holder for the qd_fragment_search_listing layout: its root and every child view with an id.
 */
public final class QdFragmentSearchListingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.VSearchBar searchBar;

  @NonNull
  public final android.widget.FrameLayout categoryToolbar;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdSearchBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSlp;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  /**
   * This field is a nested binding for the included information strip, not the strip's view; the
   * strip's children are reached through it.
   */
  @NonNull
  public final com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip;

  /**
   * Also a nested binding, here over the included cart button layout.
   */
  @NonNull
  public final com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip;

  /**
   * Takes both strips as already-built bindings, so direct callers must bind the included layouts
   * themselves before constructing.
   */
  public QdFragmentSearchListingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.molecules.VSearchBar searchBar, @NonNull android.widget.FrameLayout categoryToolbar, @NonNull com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdSearchBar, @NonNull androidx.recyclerview.widget.RecyclerView rvSlp, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip, @NonNull com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.categoryToolbar = categoryToolbar;
    this.qdSearchBar = qdSearchBar;
    this.rvSlp = rvSlp;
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
  public static QdFragmentSearchListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentSearchListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false returns the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.qd_fragment_search_listing, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentSearchListingBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id naming it. Lookups follow the order
    // written, so the first gap in that order is reported even if later children are also absent.
    missingId: {
      id = R.id.searchBar;
      com.zomato.ui.atomiclib.molecules.VSearchBar searchBar = ViewFinder.findChildViewById(id, rootView);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.category_toolbar;
      android.widget.FrameLayout categoryToolbar = ViewFinder.findChildViewById(id, rootView);
      if (categoryToolbar == null) {
        break missingId;
      }

      id = R.id.qd_search_bar;
      com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdSearchBar = ViewFinder.findChildViewById(id, rootView);
      if (qdSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_slp;
      androidx.recyclerview.widget.RecyclerView rvSlp = ViewFinder.findChildViewById(id, rootView);
      if (rvSlp == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.promotion_strip;
      // The strip is located as a plain View first, so its absence is reported with this layout's
      // promotion_strip id before any nested binding is attempted.
      View promotionStripView = ViewFinder.findChildViewById(id, rootView);
      if (promotionStripView == null) {
        break missingId;
      }
      // Wraps the found strip in its own binding type.
      com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip = com.daldelia.quickdelivery.databinding.InformationStripBinding.bind(promotionStripView);

      id = R.id.bottom_strip;
      // Same two-step pattern as the promotion strip: find the include under bottom_strip, then
      // bind it as a cart button.
      View bottomStripView = ViewFinder.findChildViewById(id, rootView);
      if (bottomStripView == null) {
        break missingId;
      }
      com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip = com.daldelia.quickdelivery.databinding.GenericCartButtonBinding.bind(bottomStripView);

      // The constructor gets the two nested bindings, not the raw include views. The root cast
      // requires a LinearLayout.
      return new QdFragmentSearchListingBinding((android.widget.LinearLayout) rootView, searchBar, categoryToolbar, qdSearchBar, rvSlp, loadingErrorOverlay, promotionStrip, bottomStrip);
    }
    // id still holds the lookup that failed; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
