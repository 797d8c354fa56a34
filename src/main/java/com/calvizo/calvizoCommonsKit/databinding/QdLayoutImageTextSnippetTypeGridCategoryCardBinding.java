/*
 * Holds five child views and the ConstraintLayout root of one layout, all filled through the
 * constructor. No lookup happens here, so whatever code inflates the layout must find each view
 * and pass it in. The object then only returns those references, with getRoot exposing the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdLayoutImageTextSnippetTypeGridCategoryCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cvTagContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZRoundedImageView image;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTag;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvTitle;

  /**
   * Assigns arguments in parameter order without checks. tvSubtitle, tvTag and tvTitle share one
   * type, so a caller that passes them out of order still compiles and binds the wrong text views.
   */
  public QdLayoutImageTextSnippetTypeGridCategoryCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.cardview.widget.CardView cvTagContainer, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView image, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvSubtitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTag, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvTitle) {
    this.rootView = rootView;
    this.cvTagContainer = cvTagContainer;
    this.image = image;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
