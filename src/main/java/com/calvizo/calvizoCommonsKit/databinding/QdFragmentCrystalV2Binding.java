/*
 * Bundles sixteen public view and binding references and one private root for a screen layout, so
 * callers get typed fields instead of doing their own lookups. The constructor is the only way to
 * fill them. A caller must resolve every part first and pass them in parameter order, and the
 * instance then just keeps those references. Two slots hold binding objects rather than views.
 * getRoot meets the ViewBinding contract by returning the private top-level container.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the qd_fragment_crystal_v2 layout. CrystalFragmentV2BindingInflater looks the views up and
 * passes them in constructor order.
 */
public final class QdFragmentCrystalV2Binding implements ViewBinding {
  /**
   * Kept private so the top-level container is reached only through getRoot, whose return type is
   * narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout baseFragmentContainer;

  @NonNull
  public final android.widget.FrameLayout bottomSheetFragmentContainer;

  @NonNull
  public final android.widget.LinearLayout centreLottieLayout;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView centreLottieText;

  @NonNull
  public final com.zomato.ui.atomiclib.animation.ZLottieAnimationView centreLottieView;

  @NonNull
  public final android.view.View fragmentAlphaOverlay;

  @NonNull
  public final android.widget.LinearLayout fragmentContainerView;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Typed as a binding class rather than a view, so code that needs a view inside this part of the
   * layout goes through this object.
   */
  @NonNull
  public final ShimmerCrystalLayoutBinding shimmerCrystalLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout timelineContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView timelineRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Like shimmerCrystalLayout, this holds a binding object, not a view, so the toolbar
   * sub-layout's views are reached through it.
   */
  @NonNull
  public final CrystalToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final com.zomato.ui.atomiclib.molecules.ShimmerView toolbarShimmerView;

  @NonNull
  public final android.view.View bottomOverlay;

  /**
   * Stores each argument as given, with no lookups and no checks, because the NonNull annotations
   * guide lint and callers but reject nothing at runtime. Several parameters share a type: two
   * FrameLayouts, three ConstraintLayouts and two plain Views. Passing two of them in swapped
   * order still compiles and silently binds each field to the wrong view, so callers must keep
   * this exact order.
   */
  public QdFragmentCrystalV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout baseFragmentContainer, @NonNull android.widget.FrameLayout bottomSheetFragmentContainer, @NonNull android.widget.LinearLayout centreLottieLayout, @NonNull com.zomato.ui.atomiclib.atom.ZTextView centreLottieText, @NonNull com.zomato.ui.atomiclib.animation.ZLottieAnimationView centreLottieView, @NonNull android.view.View fragmentAlphaOverlay, @NonNull android.widget.LinearLayout fragmentContainerView, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull ShimmerCrystalLayoutBinding shimmerCrystalLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout timelineContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView timelineRecyclerView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull CrystalToolbarLayoutBinding toolbarLayout, @NonNull com.zomato.ui.atomiclib.molecules.ShimmerView toolbarShimmerView, @NonNull android.view.View bottomOverlay) {
    this.rootView = rootView;
    this.baseFragmentContainer = baseFragmentContainer;
    this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
    this.centreLottieLayout = centreLottieLayout;
    this.centreLottieText = centreLottieText;
    this.centreLottieView = centreLottieView;
    this.fragmentAlphaOverlay = fragmentAlphaOverlay;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.rootLayout = rootLayout;
    this.shimmerCrystalLayout = shimmerCrystalLayout;
    this.timelineContainer = timelineContainer;
    this.timelineRecyclerView = timelineRecyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarShimmerView = toolbarShimmerView;
    this.bottomOverlay = bottomOverlay;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
