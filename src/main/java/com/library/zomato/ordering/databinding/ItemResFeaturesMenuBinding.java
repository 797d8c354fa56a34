/*
 * Base binding for the item_res_features_menu layout, exposing an image view and a title view and
 * static factories that inflate the layout or bind an existing view. It declares no bound
 * variable, so the two views are reached only through these fields.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ItemResFeaturesMenuBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and never change.
   */
  public final ZCircularImageView image;

  public final ZTextView title;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks.
   */
  public ItemResFeaturesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZCircularImageView image, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_res_features_menu, adds it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ItemResFeaturesMenuBinding>inflateInternal(inflater, R.layout.item_res_features_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemResFeaturesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemResFeaturesMenuBinding>inflateInternal(inflater, R.layout.item_res_features_menu, null, false, component);
  }

  @NonNull
  public static ItemResFeaturesMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResFeaturesMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_res_features_menu; the cast relies on the binding for that
    // layout being this type.
    return (ItemResFeaturesMenuBinding)bind(component, view, R.layout.item_res_features_menu);
  }
}
