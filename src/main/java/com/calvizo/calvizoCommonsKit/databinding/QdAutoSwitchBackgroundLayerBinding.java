/*
 * Wraps the qd_auto_switch_background_layer layout in a typed object. It holds a category card
 * view, images, title views and two Lottie animation views. The inflate methods build the tree
 * from the layout resource and pass the root to bind. bind looks up seven ids in a fixed order and
 * reports the first one that is missing. The ids image and view_image are shared with
 * QdAutoSwitchCategoryCardBinding, but here view_image is read as an ImageView and titleTop is a
 * separate, camel-case id.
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
 * Typed holder for the qd_auto_switch_background_layer layout: its root and every child view with an id.
 */
public final class QdAutoSwitchBackgroundLayerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A custom card view found by id like any other child; it is not built as a nested binding.
   */
  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardSnippetType category;

  /**
   * Typed as ImageView here, while the card layout's view_image is a FrameLayout; the two layouts
   * share the id name but not its view type.
   */
  @NonNull
  public final android.widget.ImageView viewImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final android.widget.TextView titleBottom;

  /**
   * A FrameLayout container rather than a text view, found under the id titleTop, not title_top.
   */
  @NonNull
  public final android.widget.FrameLayout titleTop;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullDownLottie;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullUpLottie;

  /**
   * Only stores references; bind is what guarantees that none of them is null.
   */
  public QdAutoSwitchBackgroundLayerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardSnippetType category, @NonNull android.widget.ImageView viewImage, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull android.widget.TextView titleBottom, @NonNull android.widget.FrameLayout titleTop, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullDownLottie, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullUpLottie) {
    this.rootView = rootView;
    this.category = category;
    this.viewImage = viewImage;
    this.image = image;
    this.titleBottom = titleBottom;
    this.titleTop = titleTop;
    this.pullDownLottie = pullDownLottie;
    this.pullUpLottie = pullUpLottie;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdAutoSwitchBackgroundLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdAutoSwitchBackgroundLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the parent only supplies layout params; addView attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_auto_switch_background_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdAutoSwitchBackgroundLayerBinding bind(@NonNull View rootView) {
    // Records the id checked last; after a break it still names the child that was not found.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw; the seven
    // checks run top to bottom.
    missingId: {
      id = R.id.category;
      com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardSnippetType category = ViewFinder.findChildViewById(id, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.view_image;
      android.widget.ImageView viewImage = ViewFinder.findChildViewById(id, rootView);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.image;
      com.zomato.ui.atomiclib.atom.ZRoundedImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      android.widget.TextView titleBottom = ViewFinder.findChildViewById(id, rootView);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.titleTop;
      android.widget.FrameLayout titleTop = ViewFinder.findChildViewById(id, rootView);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.pull_down_lottie;
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullDownLottie = ViewFinder.findChildViewById(id, rootView);
      if (pullDownLottie == null) {
        break missingId;
      }

      id = R.id.pull_up_lottie;
      com.zomato.ui.atomiclib.animation.ZLottieAnimationView pullUpLottie = ViewFinder.findChildViewById(id, rootView);
      if (pullUpLottie == null) {
        break missingId;
      }

      // All seven lookups must succeed before this point. The root must be a LinearLayout for the
      // cast to pass.
      return new QdAutoSwitchBackgroundLayerBinding((android.widget.LinearLayout) rootView, category, viewImage, image, titleBottom, titleTop, pullDownLottie, pullUpLottie);
    }
    // Example: if pull_up_lottie alone is missing, the six earlier checks pass and the message
    // ends with the full resource name of R.id.pull_up_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
