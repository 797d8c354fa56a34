/*
 * Holds the pdp_gallery_layout root and its single FrameLayout container. inflate builds the
 * layout unattached, optionally adds it to parent, and hands it to bind, which requires the
 * container and casts the root to LinearLayout.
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
 * Typed holder for the pdp_gallery_layout layout: its root and every child view with an id.
 */
public final class PdpGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  public PdpGalleryLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate returns the layout root; parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.pdp_gallery_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static PdpGalleryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the only lookup failure names R.id.container; a layout without it throws
    // with that resource name.
    missingId: {
      id = R.id.container;
      android.widget.FrameLayout container = ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new PdpGalleryLayoutBinding((android.widget.LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
