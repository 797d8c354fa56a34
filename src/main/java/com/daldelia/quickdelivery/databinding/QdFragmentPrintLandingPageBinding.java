/*
 * Holds a ConstraintLayout root for the print landing page together with a nested toolbar-search
 * binding, a loading/error overlay and a list. The constructor stores each reference exactly as
 * passed, with no lookups or checks. It is up to whoever builds the instance to pass views that
 * actually belong to that root. getRoot hands back the stored root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdFragmentPrintLandingPageBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This field is a binding object rather than a view; the toolbar's own children are reached
   * through its fields.
   */
  @NonNull
  public final com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView printLandingPageRv;

  /**
   * Nothing here verifies that the views are non-null or related to rootView; the annotations only
   * document that expectation.
   */
  public QdFragmentPrintLandingPageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding includeToolbarSearch, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull androidx.recyclerview.widget.RecyclerView printLandingPageRv) {
    this.rootView = rootView;
    this.includeToolbarSearch = includeToolbarSearch;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.printLandingPageRv = printLandingPageRv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
