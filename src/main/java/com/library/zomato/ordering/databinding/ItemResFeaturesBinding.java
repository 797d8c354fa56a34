/*
 * Base binding for the item_res_features layout, exposing four view handles (image, parent layout,
 * subtitle and title) and static factories that inflate the layout or bind an existing view. It
 * declares no bound variable, so the views are reached only through these fields.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ItemResFeaturesBinding extends ViewDataBinding {
  /**
   * All four view fields are assigned once in the constructor and never change.
   */
  public final ZCircularImageView image;

  public final LinearLayout parentLayout;

  public final ZTextView subtitle;

  public final ZTextView title;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks.
   */
  public ItemResFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZCircularImageView image, LinearLayout parentLayout, ZTextView subtitle, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentLayout = parentLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ItemResFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_res_features, adds it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemResFeaturesBinding>inflateInternal(inflater, R.layout.item_res_features, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResFeaturesBinding>inflateInternal(inflater, R.layout.item_res_features, null, false, component);
  }

  @NonNull
  public static ItemResFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_res_features; the cast relies on the binding for that layout
    // being this type.
    return (ItemResFeaturesBinding)bind(component, view, R.layout.item_res_features);
  }
}
