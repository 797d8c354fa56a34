/*
 * Holds the activity_feed views as final typed fields. inflate creates the layout without
 * attaching it, adds it to parent when asked, then passes the root to bind. bind finds the frame
 * container and the location header under the root, finds four views inside that header, and
 * groups them with the header into a RelativeBinding. rootView is public as well as returned by
 * getRoot.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.databinding.RelativeBinding;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the activity_feed layout: its root and every child view with an id.
 */
public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  /**
   * Wraps the location_header subtree found in bind, together with its grey overlay, container
   * layout, left icon and title.
   */
  @NonNull
  public final RelativeBinding toolbarBinding;

  public ActivityFeedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout frameContainer, @NonNull RelativeBinding toolbarBinding) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root (attaching here would return
    // parent instead), while parent still supplies layout params; the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_feed, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static ActivityFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found;
    // for example, a layout with no location_header stops here with id = R.id.location_header.
    missingId: {
      id = R.id.container;
      android.widget.FrameLayout frameContainer = ViewFinder.findChildViewById(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.location_header;
      androidx.constraintlayout.widget.ConstraintLayout header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.grey_overlay;
      // This lookup and the next three search header, not rootView, so those views must sit inside
      // location_header.
      android.widget.ImageView greyOverlay = ViewFinder.findChildViewById(id, header);
      if (greyOverlay == null) {
        break missingId;
      }

      id = R.id.container_layout;
      androidx.constraintlayout.widget.ConstraintLayout containerLayout = ViewFinder.findChildViewById(id, header);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.left_icon;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView leftIcon = ViewFinder.findChildViewById(id, header);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, header);
      if (title == null) {
        break missingId;
      }

      RelativeBinding toolbarBinding = new RelativeBinding(header, greyOverlay, containerLayout, leftIcon, title);
      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityFeedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, frameContainer, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
