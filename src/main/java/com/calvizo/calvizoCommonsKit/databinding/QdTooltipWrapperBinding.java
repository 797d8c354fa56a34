package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdTooltipWrapperBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout arrow;

  @NonNull
  public final android.widget.FrameLayout leftArrow;

  @NonNull
  public final android.widget.LinearLayout tooltipContainer;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.FrameLayout topArrow;

  public QdTooltipWrapperBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout arrow, @NonNull android.widget.FrameLayout leftArrow, @NonNull android.widget.LinearLayout tooltipContainer, @NonNull android.widget.LinearLayout container, @NonNull android.widget.FrameLayout topArrow) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.leftArrow = leftArrow;
    this.tooltipContainer = tooltipContainer;
    this.container = container;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
}
