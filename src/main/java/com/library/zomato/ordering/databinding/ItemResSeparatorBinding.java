/*
 * Declares the binding type for the item_res_separator layout. It exposes no views of its own and
 * carries a single ResSeperatorItemViewModel variable. Every static inflate and bind shortcut
 * chains into a deprecated overload, which resolves the layout id through ViewDataBinding; the
 * shortcuts pass a null component. setViewmodel is left to subclasses, and getViewmodel returns
 * whatever the field currently holds.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorItemViewModel;

public abstract class ItemResSeparatorBinding extends ViewDataBinding {
  /**
   * Holds the model most recently assigned by a subclass setter, and stays null until then.
   */
  public ResSeperatorItemViewModel mViewmodel;

  /**
   * The layout has no view fields, so only the root and the watched-field count go to the base
   * class.
   */
  public ItemResSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemResSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemResSeparatorBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  public static ItemResSeparatorBinding bind(View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static ItemResSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_res_separator and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemResSeparatorBinding>inflateInternal(inflater, R.layout.item_res_separator, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemResSeparatorBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemResSeparatorBinding>inflateInternal(inflater, R.layout.item_res_separator, null, false, component);
  }

  @Deprecated
  public static ItemResSeparatorBinding bind(View view,
      Object component) {
    // The layout id lets the base class build the matching binding for an already inflated view.
    return (ItemResSeparatorBinding)bind(component, view, R.layout.item_res_separator);
  }

  public ResSeperatorItemViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations decide how the model reaches the layout.
   */
  public abstract void setViewmodel(ResSeperatorItemViewModel viewmodel);
}
