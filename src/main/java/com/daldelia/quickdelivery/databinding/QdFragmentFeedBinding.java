/*
 * Binds the feed screen's layout into one typed object. Under a LinearLayout root it holds a
 * recycler view, a swipe-to-refresh container, a search bar, loading and sticky overlays, and two
 * strips. inflate creates the view tree and hands it to bind. bind resolves the seven children in
 * a fixed order and either returns the binding or throws for the first one it cannot find. The two
 * strips are stored as their own binding objects, built by passing the found view to that
 * binding's bind.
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
 * Typed holder for the qd_fragment_feed layout: its root and every child view with an id.
 */
public final class QdFragmentFeedBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView qdRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay;

  /**
   * This is a nested binding, not a view, built from the view found under R.id.promotion_strip.
   */
  @NonNull
  public final com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout qdSwipeRefreshLayout;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdFeedSearchBar;

  @NonNull
  public final com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip;

  public QdFragmentFeedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView qdRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay, @NonNull com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout qdSwipeRefreshLayout, @NonNull com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdFeedSearchBar, @NonNull com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip) {
    this.rootView = rootView;
    this.qdRv = qdRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.stickyOverlay = stickyOverlay;
    this.promotionStrip = promotionStrip;
    this.qdSwipeRefreshLayout = qdSwipeRefreshLayout;
    this.qdFeedSearchBar = qdFeedSearchBar;
    this.bottomStrip = bottomStrip;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, then adds it by
    // hand. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.qd_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentFeedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the error path below can name the one that failed.
    int id;
    missingId: {
      id = R.id.qd_rv;
      androidx.recyclerview.widget.RecyclerView qdRv = ViewFinder.findChildViewById(id, rootView);
      if (qdRv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.sticky_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay stickyOverlay = ViewFinder.findChildViewById(id, rootView);
      if (stickyOverlay == null) {
        break missingId;
      }

      id = R.id.promotion_strip;
      // Only the wrapper view is null-checked here. Once found, it is passed straight to
      // InformationStripBinding.bind, and anything that call throws leaves this method instead of
      // producing the missing-view message below.
      View promotionStripView = ViewFinder.findChildViewById(id, rootView);
      if (promotionStripView == null) {
        break missingId;
      }
      com.daldelia.quickdelivery.databinding.InformationStripBinding promotionStrip = com.daldelia.quickdelivery.databinding.InformationStripBinding.bind(promotionStripView);

      // This is reached only when the promotion strip view was found and its nested bind returned,
      // so a failure there stops every lookup that follows.
      id = R.id.qd_swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout qdSwipeRefreshLayout = ViewFinder.findChildViewById(id, rootView);
      if (qdSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.qd_feed_search_bar;
      com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar qdFeedSearchBar = ViewFinder.findChildViewById(id, rootView);
      if (qdFeedSearchBar == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      View bottomStripView = ViewFinder.findChildViewById(id, rootView);
      if (bottomStripView == null) {
        break missingId;
      }
      // Same pattern as the promotion strip: the found view becomes a GenericCartButtonBinding,
      // and the bottomStrip field holds that object, not the view.
      com.daldelia.quickdelivery.databinding.GenericCartButtonBinding bottomStrip = com.daldelia.quickdelivery.databinding.GenericCartButtonBinding.bind(bottomStripView);

      // The root must be a LinearLayout for this cast to succeed.
      return new QdFragmentFeedBinding((android.widget.LinearLayout) rootView, qdRv, loadingErrorOverlay, stickyOverlay, promotionStrip, qdSwipeRefreshLayout, qdFeedSearchBar, bottomStrip);
    }
    // id holds whichever lookup broke out. For example, if the search bar is missing, the message
    // ends in id/qd_feed_search_bar and bottom_strip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
