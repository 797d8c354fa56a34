/*
 * Keeps five child views and the LinearLayout root of one layout, all supplied by the caller
 * through the constructor. The object does no lookups and only hands the references back.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdLayoutSnippetSeparatorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator bottomSeparator;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.LinearLayout snippetSeparator;

  @NonNull
  public final android.view.View thickV216Separator;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZSeparator topSeparator;

  /**
   * Fields are filled in parameter order without checks. bottomSeparator and topSeparator share
   * one type, as do separator and thickV216Separator, so swapping either pair at the call site
   * compiles and binds the wrong views.
   */
  public QdLayoutSnippetSeparatorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZSeparator bottomSeparator, @NonNull android.view.View separator, @NonNull android.widget.LinearLayout snippetSeparator, @NonNull android.view.View thickV216Separator, @NonNull com.zomato.ui.atomiclib.atom.ZSeparator topSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.separator = separator;
    this.snippetSeparator = snippetSeparator;
    this.thickV216Separator = thickV216Separator;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns rootView, not the snippetSeparator field, even though both are LinearLayouts.
    return rootView;
  }
}
