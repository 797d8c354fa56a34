/*
 * Holds eleven child views of one layout together with its LinearLayout root, all supplied through
 * the constructor. No inflation or lookup happens here, so whoever creates the instance must find
 * each view first. The holder then only gives them back through its fields and getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the qd_layout_image_text_snippet_type_promise_time layout: its root and every
 * child view with an id. ImageTextSnippetTypePromiseTime looks the children up itself and builds it.
 */
public final class QdLayoutImageTextSnippetTypePromiseTimeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Declared as a plain View, so code that needs a more specific type has to cast it.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final com.zomato.ui.atomiclib.lottie.ZLottieImageView leftImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llSubitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView rightImage;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView subtitle2LeftTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView subtitle2RightIcon;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  @NonNull
  public final android.widget.LinearLayout titleSubtitleContainer;

  /**
   * Assigns each argument unchanged with no null checks. title, subtitle, subtitle2 and
   * subtitle2LeftTag all take ZTextView, and container and titleSubtitleContainer both take
   * LinearLayout. The call site must keep this exact order, because swaps still compile.
   */
  public QdLayoutImageTextSnippetTypePromiseTimeBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull View bottomSeparator, @NonNull android.widget.LinearLayout container,
      @NonNull com.zomato.ui.atomiclib.lottie.ZLottieImageView leftImage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout llSubitle2,
      @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView rightImage,
      @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle,
      @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle2,
      @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitle2LeftTag,
      @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView subtitle2RightIcon,
      @NonNull com.zomato.ui.atomiclib.atom.ZTextView title,
      @NonNull android.widget.LinearLayout titleSubtitleContainer) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.container = container;
    this.leftImage = leftImage;
    this.llSubitle2 = llSubitle2;
    this.rightImage = rightImage;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.subtitle2LeftTag = subtitle2LeftTag;
    this.subtitle2RightIcon = subtitle2RightIcon;
    this.title = title;
    this.titleSubtitleContainer = titleSubtitleContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root passed to the constructor, typed as LinearLayout so callers need no cast.
    return rootView;
  }
}
