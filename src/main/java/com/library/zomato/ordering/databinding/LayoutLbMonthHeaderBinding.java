/*
 * Abstract binding for a month header layout: it holds final references to five views (two
 * icon-font texts, a shadow image and two text views) and static factories that inflate or bind
 * layout_lb_month_header. The overloads without a component pass null to the deprecated ones.
 * Those hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and return
 * the result as this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutLbMonthHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ZIconFontTextView ivLeft;

  @NonNull
  public final ZIconFontTextView ivRight;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ZTextView tvHeaderMonth;

  @NonNull
  public final ZTextView tvTitleMonth;

  /**
   * Subclasses pass the views they located; the observable slot count goes straight to
   * ViewDataBinding.
   */
  public LayoutLbMonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZIconFontTextView ivLeft, ZIconFontTextView ivRight, ImageView ivShadow,
      ZTextView tvHeaderMonth, ZTextView tvTitleMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivShadow = ivShadow;
    this.tvHeaderMonth = tvHeaderMonth;
    this.tvTitleMonth = tvTitleMonth;
  }

  @NonNull
  public static LayoutLbMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // No root and no attachment, so the caller has to add the root view itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutLbMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutLbMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLbMonthHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_month_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLbMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLbMonthHeaderBinding>inflateInternal(inflater, R.layout.layout_lb_month_header, null, false, component);
  }

  public static LayoutLbMonthHeaderBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized; no component is passed
    DataBindingUtil.getDefaultComponent();
    // view is expected to be the root of an inflated layout_lb_month_header, since that layout id
    // is what bind is handed.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutLbMonthHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result is cast to this type.
    return (LayoutLbMonthHeaderBinding)bind(component, view, R.layout.layout_lb_month_header);
  }
}
