/*
 * Gives typed access to an inflated timeline_type2 tree with a header (title, subtitle, left
 * image, right icon, bottom separator) and a footer (title container, title, subtitle, right icon,
 * description) inside a container. The inflate overloads build the tree from the layout,
 * optionally attach it, and pass it to bind. bind can also run alone on an existing tree. bind
 * looks up all eleven children in a fixed order and stops at the first missing one. A binding from
 * bind therefore holds every child, while the public constructor stores its arguments unchecked.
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
 * Typed holder for the timeline_type2 layout: its root and every child view with an id.
 */
public final class TimelineType2Binding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts any root type and needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.LinearLayout timelineType2Container;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerTitleContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView footerTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView footerSubtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView footerRightIcon;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView footerDescription;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerTitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView headerLeftImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIconTimelineType2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator headerBottomSeparator;

  public TimelineType2Binding(@NonNull View rootView, @NonNull android.widget.LinearLayout timelineType2Container, @NonNull androidx.constraintlayout.widget.ConstraintLayout footerTitleContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView footerTitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView footerSubtitle, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView footerRightIcon, @NonNull com.zomato.ui.atomiclib.atom.ZTextView footerDescription, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerTitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView headerLeftImage, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIconTimelineType2, @NonNull com.zomato.ui.atomiclib.atom.ZSeparator headerBottomSeparator) {
    this.rootView = rootView;
    this.timelineType2Container = timelineType2Container;
    this.footerTitleContainer = footerTitleContainer;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerRightIcon = footerRightIcon;
    this.footerDescription = footerDescription;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerLeftImage = headerLeftImage;
    this.rightIconTimelineType2 = rightIconTimelineType2;
    this.headerBottomSeparator = headerBottomSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-fitted layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to size the root's layout params while false keeps it detached; attaching
    // is done explicitly below so bind always receives the root itself.
    View root = inflater.inflate(R.layout.timeline_type2, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups are the same whether or not the root was
    // added.
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static TimelineType2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so when a lookup comes back null and breaks out, id still names
    // that child for the error below.
    missingId: {
      id = R.id.timeline_type2_container;
      android.widget.LinearLayout timelineType2Container = ViewFinder.findChildViewById(id, rootView);
      if (timelineType2Container == null) {
        break missingId;
      }

      id = R.id.footer_title_container;
      androidx.constraintlayout.widget.ConstraintLayout footerTitleContainer = ViewFinder.findChildViewById(id, rootView);
      if (footerTitleContainer == null) {
        break missingId;
      }

      // Lookup order matters only for reporting: if several children are missing, the first in
      // this sequence is the one named.
      id = R.id.footerTitle;
      com.zomato.ui.atomiclib.atom.ZTextView footerTitle = ViewFinder.findChildViewById(id, rootView);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView footerSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_right_icon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView footerRightIcon = ViewFinder.findChildViewById(id, rootView);
      if (footerRightIcon == null) {
        break missingId;
      }

      id = R.id.footer_description;
      com.zomato.ui.atomiclib.atom.ZTextView footerDescription = ViewFinder.findChildViewById(id, rootView);
      if (footerDescription == null) {
        break missingId;
      }

      // The header lookups come after all six footer lookups, so a layout missing both a footer
      // view and a header view reports the footer one.
      id = R.id.headerTitle;
      com.zomato.ui.atomiclib.atom.ZTextView headerTitle = ViewFinder.findChildViewById(id, rootView);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle = ViewFinder.findChildViewById(id, rootView);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_left_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView headerLeftImage = ViewFinder.findChildViewById(id, rootView);
      if (headerLeftImage == null) {
        break missingId;
      }

      id = R.id.right_icon_timeline_type2;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIconTimelineType2 = ViewFinder.findChildViewById(id, rootView);
      if (rightIconTimelineType2 == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all eleven children were found.
      id = R.id.header_bottom_separator;
      com.zomato.ui.atomiclib.atom.ZSeparator headerBottomSeparator = ViewFinder.findChildViewById(id, rootView);
      if (headerBottomSeparator == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so a successful bind never throws here.
      return new TimelineType2Binding(rootView, timelineType2Container, footerTitleContainer, footerTitle, footerSubtitle, footerRightIcon, footerDescription, headerTitle, headerSubtitle, headerLeftImage, rightIconTimelineType2, headerBottomSeparator);
    }
    // Reached only by a break. For example, if footer_subtitle is absent,
    // timeline_type2_container, footer_title_container and footerTitle are found first, id stays
    // R.id.footer_subtitle, and the message reads "Missing required view with ID: " followed by
    // its package:id/footer_subtitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
