/*
 * Wraps an inflated qd_sticky_footer_overlay tree in typed references to its LinearLayout root, a
 * StickyContainer and two inner LinearLayouts. Callers either inflate, which builds the tree from
 * the layout and then binds it, or call bind on a tree they already hold. Both paths end in bind,
 * which looks up the three children in a fixed order and throws as soon as one is absent. A
 * binding returned by bind therefore has every child found, while the public constructor stores
 * whatever it is given without checks.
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
 * Typed holder for the qd_sticky_footer_overlay layout: its root and every child view with an id.
 */
public final class QdStickyFooterOverlayBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyFooterContainer;

  @NonNull
  public final android.widget.LinearLayout qdStickyFooterLl;

  @NonNull
  public final android.widget.LinearLayout qdStickyFooterBaseLl;

  public QdStickyFooterOverlayBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyFooterContainer, @NonNull android.widget.LinearLayout qdStickyFooterLl, @NonNull android.widget.LinearLayout qdStickyFooterBaseLl) {
    this.rootView = rootView;
    this.qdStickyFooterContainer = qdStickyFooterContainer;
    this.qdStickyFooterLl = qdStickyFooterLl;
    this.qdStickyFooterBaseLl = qdStickyFooterBaseLl;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdStickyFooterOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params sized for a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdStickyFooterOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking for false lets the inflater build layout params for that
    // parent without attaching the root; attaching, when wanted, is done just below.
    View root = inflater.inflate(R.layout.qd_sticky_footer_overlay, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdStickyFooterOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break leaves it naming the first missing child in
    // lookup order; views already found are dropped.
    missingId: {
      id = R.id.qd_sticky_footer_container;
      com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyFooterContainer = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyFooterContainer == null) {
        break missingId;
      }

      id = R.id.qd_sticky_footer_ll;
      android.widget.LinearLayout qdStickyFooterLl = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyFooterLl == null) {
        break missingId;
      }

      id = R.id.qd_sticky_footer_base_ll;
      android.widget.LinearLayout qdStickyFooterBaseLl = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyFooterBaseLl == null) {
        break missingId;
      }

      // The root is cast, so bind works only on a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new QdStickyFooterOverlayBinding((android.widget.LinearLayout) rootView, qdStickyFooterContainer, qdStickyFooterLl, qdStickyFooterBaseLl);
    }
    // Reached only through a break. For example, if qd_sticky_footer_ll is absent, id is
    // R.id.qd_sticky_footer_ll and the message ends with its full name in
    // package:id/qd_sticky_footer_ll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
