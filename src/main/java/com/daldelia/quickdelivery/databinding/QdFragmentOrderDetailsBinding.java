/*
 * Wraps the order details screen's views in one typed object: a recycler view, a loading/error
 * overlay, a ZButton and a FrameLayout under a LinearLayout root. inflate builds the tree from its
 * layout resource and passes it to bind. bind fetches the four children in order and either
 * returns a binding with all of them or throws, naming the first one that is absent.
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
 * Typed holder for the qd_fragment_order_details layout: its root and every child view with an id.
 */
public final class QdFragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderDetailsRv;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  /**
   * Typed as ZButton, so the view under R.id.qd_sticky_bottom_snippet must be a ZButton or a
   * subclass for this field to hold it.
   */
  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton qdStickyBottomSnippet;

  @NonNull
  public final android.widget.FrameLayout qdBottomSnippetContainer;

  public QdFragmentOrderDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView orderDetailsRv, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.zomato.ui.atomiclib.atom.ZButton qdStickyBottomSnippet, @NonNull android.widget.FrameLayout qdBottomSnippetContainer) {
    this.rootView = rootView;
    this.orderDetailsRv = orderDetailsRv;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.qdStickyBottomSnippet = qdStickyBottomSnippet;
    this.qdBottomSnippetContainer = qdBottomSnippetContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind casts. When
    // attachToParent is true, the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.qd_fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent child, in the order written here, decides the message. Once one lookup
      // fails, the later children are not looked up.
      id = R.id.order_details_rv;
      androidx.recyclerview.widget.RecyclerView orderDetailsRv = ViewFinder.findChildViewById(id, rootView);
      if (orderDetailsRv == null) {
        break missingId;
      }

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.qd_sticky_bottom_snippet;
      com.zomato.ui.atomiclib.atom.ZButton qdStickyBottomSnippet = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyBottomSnippet == null) {
        break missingId;
      }

      id = R.id.qd_bottom_snippet_container;
      android.widget.FrameLayout qdBottomSnippetContainer = ViewFinder.findChildViewById(id, rootView);
      if (qdBottomSnippetContainer == null) {
        break missingId;
      }

      return new QdFragmentOrderDetailsBinding((android.widget.LinearLayout) rootView, orderDetailsRv, loadingErrorOverlay, qdStickyBottomSnippet, qdBottomSnippetContainer);
    }
    // For example, with the recycler view and overlay found but qd_sticky_bottom_snippet missing,
    // id still holds that id. The NullPointerException then reads "Missing required view with ID:
    // " followed by its name ending in id/qd_sticky_bottom_snippet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
