/*
 * Holds final references to the views of one inflated layout with a ConstraintLayout root: a
 * divider, three LoadingErrorOverlay views, two AutoSwitchPullSnippetType views and a
 * RecyclerView. The constructor stores the eight references it is given and does no lookup or
 * checking, so the caller must pass views from the same hierarchy. Because every field is final,
 * one binding describes one inflated tree for its whole lifetime.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull.AutoSwitchPullSnippetType;

public final class AutoSwitchPullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadingErrorOverlay firstLoadingOverlay;

  @NonNull
  public final LoadingErrorOverlay secondLoadingOverlay;

  @NonNull
  public final AutoSwitchPullSnippetType autoSwitchPullSnippet;

  @NonNull
  public final LoadingErrorOverlay thirdLoadingOverlay;

  @NonNull
  public final AutoSwitchPullSnippetType secondAutoSwitchPullSnippet;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Two parameters share the AutoSwitchPullSnippetType type and three share LoadingErrorOverlay,
   * so swapping them at a call site still compiles. Argument order must match the parameter order
   * exactly.
   */
  public AutoSwitchPullBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LoadingErrorOverlay firstLoadingOverlay,
      @NonNull LoadingErrorOverlay secondLoadingOverlay,
      @NonNull AutoSwitchPullSnippetType autoSwitchPullSnippet,
      @NonNull LoadingErrorOverlay thirdLoadingOverlay,
      @NonNull AutoSwitchPullSnippetType secondAutoSwitchPullSnippet,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstLoadingOverlay = firstLoadingOverlay;
    this.secondLoadingOverlay = secondLoadingOverlay;
    this.autoSwitchPullSnippet = autoSwitchPullSnippet;
    this.thirdLoadingOverlay = thirdLoadingOverlay;
    this.secondAutoSwitchPullSnippet = secondAutoSwitchPullSnippet;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, widened to View as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
