/*
 * Base binding for the item_hygiene_rating layout, holding a ZListItemViewModel variable and
 * offering static factories that inflate the layout or bind an existing view. It exposes no view
 * fields, so the subclass keeps its views privately and fills them from the viewmodel.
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
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemViewModel;

public abstract class ItemHygieneRatingBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setVm; getVm returns it.
   */
  public ZListItemViewModel mVm;

  public ItemHygieneRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ZListItemViewModel vm);

  @Nullable
  public ZListItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_hygiene_rating, adds it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ItemHygieneRatingBinding>inflateInternal(inflater, R.layout.item_hygiene_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHygieneRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHygieneRatingBinding>inflateInternal(inflater, R.layout.item_hygiene_rating, null, false, component);
  }

  @NonNull
  public static ItemHygieneRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHygieneRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_hygiene_rating; the cast relies on the binding for that layout
    // being this type.
    return (ItemHygieneRatingBinding)bind(component, view, R.layout.item_hygiene_rating);
  }
}
