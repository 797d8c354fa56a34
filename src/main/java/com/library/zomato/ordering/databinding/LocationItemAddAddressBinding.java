/*
 * Abstract binding for the add-address list item. It holds two icon views and a text view, plus
 * the AddAddressViewModel that a subclass binds to them. The model lives in the public mViewmodel
 * field: setViewmodel is left to the subclass, and getViewmodel reads the field back. The static
 * methods inflate the layout or bind an existing view.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.AddAddressViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationItemAddAddressBinding extends ViewDataBinding {

  public final ZIconFontTextView iconChev;

  public final ZIconFontTextView iconPlus;

  public final ZTextView locationItem;

  /**
   * Null unless something assigns it, and getViewmodel returns it as it is.
   */
  public AddAddressViewModel mViewmodel;

  public LocationItemAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZIconFontTextView iconChev, ZIconFontTextView iconPlus,
      ZTextView locationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconChev = iconChev;
    this.iconPlus = iconPlus;
    this.locationItem = locationItem;
  }

  /**
   * The subclass decides how a new model is stored and when the views refresh.
   */
  public abstract void setViewmodel(AddAddressViewModel viewmodel);

  public AddAddressViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Keeps the given parent and attachToRoot and passes a null component.
   */
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Detached inflation, with no parent and a null component.
   */
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LocationItemAddAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_item_add_address, null, false, component);
  }

  @Deprecated
  public static LocationItemAddAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LocationItemAddAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_item_add_address, root, attachToRoot, component);
  }

  public static LocationItemAddAddressBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LocationItemAddAddressBinding bind(View view, Object component) {
    // Casts the binding found for this view under the add-address item layout id to this type.
    return (LocationItemAddAddressBinding)bind(component, view, R.layout.location_item_add_address);
  }
}
