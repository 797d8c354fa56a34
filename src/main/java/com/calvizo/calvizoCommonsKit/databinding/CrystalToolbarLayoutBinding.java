/*
 * Groups the views of one layout under a ConstraintLayout root: a title, three subtitles, a back
 * ImageView, two LinearLayout containers and a footer View. The class has no inflate or bind. The
 * constructor stores the references exactly as given, and getRoot returns the root; every field is
 * final, so the grouping cannot change afterwards.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the crystal_toolbar_layout layout. CrystalFragmentV2BindingInflater looks the views up and
 * passes them in constructor order.
 */
public final class CrystalToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout headerPillContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle2;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle3;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView headerTitle;

  @NonNull
  public final android.widget.ImageView toolbarArrowBack;

  @NonNull
  public final android.widget.LinearLayout toolbarInnerContainer;

  @NonNull
  public final android.view.View footer;

  /**
   * Stores arguments without checks. The four ZTextView parameters sit side by side, as do the two
   * LinearLayouts in separate slots, so a swapped pair compiles and text would land in the wrong
   * view.
   */
  public CrystalToolbarLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout headerPillContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle2, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerSubtitle3, @NonNull com.zomato.ui.atomiclib.atom.ZTextView headerTitle, @NonNull android.widget.ImageView toolbarArrowBack, @NonNull android.widget.LinearLayout toolbarInnerContainer, @NonNull android.view.View footer) {
    this.rootView = rootView;
    this.headerPillContainer = headerPillContainer;
    this.headerSubtitle = headerSubtitle;
    this.headerSubtitle2 = headerSubtitle2;
    this.headerSubtitle3 = headerSubtitle3;
    this.headerTitle = headerTitle;
    this.toolbarArrowBack = toolbarArrowBack;
    this.toolbarInnerContainer = toolbarInnerContainer;
    this.footer = footer;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding.getRoot's View type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
