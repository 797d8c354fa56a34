/*
 * Gives typed access to an inflated qd_sticky_header_overlay tree: a LinearLayout root, a
 * StickyContainer and two nested LinearLayouts. Both inflate overloads build the tree from the
 * layout, attach it only when asked, and hand it to bind. bind can also be called alone on an
 * existing tree. It finds each child in turn and stops with an exception at the first one missing.
 * The constructor does no lookups or checks and keeps exactly the references passed to it.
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
 * Typed holder for the qd_sticky_header_overlay layout: its root and every child view with an id.
 */
public final class QdStickyHeaderOverlayBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyHeaderContainer;

  @NonNull
  public final android.widget.LinearLayout qdStickyHeaderLl;

  @NonNull
  public final android.widget.LinearLayout qdStickyHeaderBaseLl;

  public QdStickyHeaderOverlayBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyHeaderContainer, @NonNull android.widget.LinearLayout qdStickyHeaderLl, @NonNull android.widget.LinearLayout qdStickyHeaderBaseLl) {
    this.rootView = rootView;
    this.qdStickyHeaderContainer = qdStickyHeaderContainer;
    this.qdStickyHeaderLl = qdStickyHeaderLl;
    this.qdStickyHeaderBaseLl = qdStickyHeaderBaseLl;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdStickyHeaderOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdStickyHeaderOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; false keeps the
    // root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.qd_sticky_header_overlay, parent, false);
    // A true flag with a null parent fails at parent.addView, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdStickyHeaderOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id still
    // names the child that failed.
    missingId: {
      id = R.id.qd_sticky_header_container;
      com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer qdStickyHeaderContainer = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.qd_sticky_header_ll;
      android.widget.LinearLayout qdStickyHeaderLl = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyHeaderLl == null) {
        break missingId;
      }

      id = R.id.qd_sticky_header_base_ll;
      android.widget.LinearLayout qdStickyHeaderBaseLl = ViewFinder.findChildViewById(id, rootView);
      if (qdStickyHeaderBaseLl == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails with ClassCastException even when
      // all three children are present.
      return new QdStickyHeaderOverlayBinding((android.widget.LinearLayout) rootView, qdStickyHeaderContainer, qdStickyHeaderLl, qdStickyHeaderBaseLl);
    }
    // With qd_sticky_header_base_ll missing, the first two lookups succeed, id ends as
    // R.id.qd_sticky_header_base_ll, and the exception names that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
