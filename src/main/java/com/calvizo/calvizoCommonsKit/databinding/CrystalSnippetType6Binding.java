/*
 * Builds a typed holder for a LinearLayout-rooted snippet layout with nineteen child views.
 * inflate creates R.layout.crystal_snippet_type6 and hands the root to bind. bind looks up each
 * child by id in a fixed order and throws at the first one that is absent. When all are found,
 * bind passes them to the constructor in that same order, and getRoot later returns the root with
 * its concrete type.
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
 * Typed holder for the crystal_snippet_type6 layout: its root and every child view with an id.
 */
public final class CrystalSnippetType6Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView rightIcon1Highlight;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton topRightButton;

  @NonNull
  public final android.widget.LinearLayout titleSubtitleContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon;

  @NonNull
  public final android.widget.ImageView rightIcon1Container;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon1;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon;

  @NonNull
  public final android.widget.FrameLayout leftContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView animationView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView leftImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView topLeftImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView leftFooterImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView rightTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  /**
   * Typed only as View, so any view class under this id satisfies the field.
   */
  @NonNull
  public final android.view.View triangleViewBelow;

  @NonNull
  public final android.view.View triangleViewAbove;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText;

  /**
   * Stores each argument unchanged and checks none of them. Types repeat heavily: four ZTextViews,
   * three ZIconFontTextViews, three ZRoundedImageViews, two ImageViews, two plain Views and two
   * LinearLayouts besides the root. A reordered argument list therefore still compiles, so any
   * change here must be matched in the call at the end of bind.
   */
  public CrystalSnippetType6Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView rightIcon1Highlight, @NonNull com.zomato.ui.atomiclib.atom.ZButton topRightButton, @NonNull android.widget.LinearLayout titleSubtitleContainer, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon, @NonNull android.widget.ImageView rightIcon1Container, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon1, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon, @NonNull android.widget.FrameLayout leftContainer, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView animationView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView leftImage, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView topLeftImage, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView leftFooterImage, @NonNull com.zomato.ui.atomiclib.atom.ZTextView rightTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle, @NonNull android.widget.LinearLayout bottomContainer, @NonNull android.view.View triangleViewBelow, @NonNull android.view.View triangleViewAbove, @NonNull com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText) {
    this.rootView = rootView;
    this.rightIcon1Highlight = rightIcon1Highlight;
    this.topRightButton = topRightButton;
    this.titleSubtitleContainer = titleSubtitleContainer;
    this.rightIcon = rightIcon;
    this.rightIcon1Container = rightIcon1Container;
    this.rightIcon1 = rightIcon1;
    this.leftIcon = leftIcon;
    this.leftContainer = leftContainer;
    this.animationView = animationView;
    this.leftImage = leftImage;
    this.topLeftImage = topLeftImage;
    this.leftFooterImage = leftFooterImage;
    this.rightTag = rightTag;
    this.title = title;
    this.subtitle = subtitle;
    this.bottomContainer = bottomContainer;
    this.triangleViewBelow = triangleViewBelow;
    this.triangleViewAbove = triangleViewAbove;
    this.bottomContainerText = bottomContainerText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrystalSnippetType6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrystalSnippetType6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root rather than the parent; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.crystal_snippet_type6, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static CrystalSnippetType6Binding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a break, it names the child that was not found.
    int id;
    // Every break jumps past the return to the error code, so the first missing child ends the
    // whole bind.
    missingId: {
      // The order of these lookups decides which id the error reports when several are missing:
      // the earliest in this sequence wins.
      id = R.id.right_icon1_highlight;
      android.widget.ImageView rightIcon1Highlight = ViewFinder.findChildViewById(id, rootView);
      // A null result counts as missing; only absence is checked here, not whether the view has
      // the expected class.
      if (rightIcon1Highlight == null) {
        break missingId;
      }

      // No lookup is optional, so a layout without top_right_button fails the whole bind even
      // though every other view may be present.
      id = R.id.top_right_button;
      com.zomato.ui.atomiclib.atom.ZButton topRightButton = ViewFinder.findChildViewById(id, rootView);
      if (topRightButton == null) {
        break missingId;
      }

      id = R.id.title_subtitle_container;
      android.widget.LinearLayout titleSubtitleContainer = ViewFinder.findChildViewById(id, rootView);
      if (titleSubtitleContainer == null) {
        break missingId;
      }

      // Uses the id as spelled, rightIcon, and the error message would report it in that spelling.
      id = R.id.rightIcon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon = ViewFinder.findChildViewById(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      // right_icon1_container is held as an ImageView while right_icon1 below is a
      // ZIconFontTextView; each local's type must match the constructor parameter it fills.
      id = R.id.right_icon1_container;
      android.widget.ImageView rightIcon1Container = ViewFinder.findChildViewById(id, rootView);
      if (rightIcon1Container == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView rightIcon1 = ViewFinder.findChildViewById(id, rootView);
      if (rightIcon1 == null) {
        break missingId;
      }

      id = R.id.left_icon;
      com.zomato.ui.atomiclib.atom.ZIconFontTextView leftIcon = ViewFinder.findChildViewById(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_container;
      android.widget.FrameLayout leftContainer = ViewFinder.findChildViewById(id, rootView);
      if (leftContainer == null) {
        break missingId;
      }

      // The Lottie view is required like every other child; there is no fallback when the layout
      // omits it.
      id = R.id.animation_view;
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView animationView = ViewFinder.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.left_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView leftImage = ViewFinder.findChildViewById(id, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView topLeftImage = ViewFinder.findChildViewById(id, rootView);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.left_footer_image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView leftFooterImage = ViewFinder.findChildViewById(id, rootView);
      if (leftFooterImage == null) {
        break missingId;
      }

      id = R.id.right_tag;
      com.zomato.ui.atomiclib.atom.ZTextView rightTag = ViewFinder.findChildViewById(id, rootView);
      if (rightTag == null) {
        break missingId;
      }

      // title and subtitle use generic ids that other layouts also declare, such as R.id.title in
      // CompoundButtonImageTextBinding; the search here is given this rootView.
      id = R.id.title;
      com.zomato.ui.atomiclib.atom.ZTextView title = ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      com.zomato.ui.atomiclib.atom.ZTextView subtitle = ViewFinder.findChildViewById(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      android.widget.LinearLayout bottomContainer = ViewFinder.findChildViewById(id, rootView);
      if (bottomContainer == null) {
        break missingId;
      }

      // Both triangle views are plain Views, so this check and the next confirm presence but
      // constrain nothing about their class.
      id = R.id.triangle_view_below;
      android.view.View triangleViewBelow = ViewFinder.findChildViewById(id, rootView);
      if (triangleViewBelow == null) {
        break missingId;
      }

      id = R.id.triangle_view_above;
      android.view.View triangleViewAbove = ViewFinder.findChildViewById(id, rootView);
      if (triangleViewAbove == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nineteen children were found.
      id = R.id.bottom_container_text;
      com.zomato.ui.atomiclib.atom.ZTextView bottomContainerText = ViewFinder.findChildViewById(id, rootView);
      if (bottomContainerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, and since many share a type the compiler
      // would not flag a swap. The cast assumes a LinearLayout root and throws ClassCastException
      // otherwise.
      return new CrystalSnippetType6Binding((android.widget.LinearLayout) rootView, rightIcon1Highlight, topRightButton, titleSubtitleContainer, rightIcon, rightIcon1Container, rightIcon1, leftIcon, leftContainer, animationView, leftImage, topLeftImage, leftFooterImage, rightTag, title, subtitle, bottomContainer, triangleViewBelow, triangleViewAbove, bottomContainerText);
    }
    // Runs only after a break, with id holding the first missing child. getResourceName gives its
    // full resource name and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers see a missing view as a runtime
    // failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
