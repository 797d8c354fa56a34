/*
 * Declares the binding for the item_sponsored_res layout. It exposes one RelativeLayout, resImage,
 * and an HRVRestaurantViewModel variable named viewModel. Each static inflate and bind shortcut
 * passes a null component into a deprecated overload, which inflates or binds against that layout
 * id through ViewDataBinding. setViewModel is abstract, so the concrete subclass decides how the
 * model reaches the views, and getViewModel returns the stored field.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel;

public abstract class ItemSponsoredResBinding extends ViewDataBinding {
  /**
   * Resolved from the inflated layout and set once by the constructor.
   */
  public final RelativeLayout resImage;

  /**
   * The model last stored by the subclass setter; it is null before any call.
   */
  public HRVRestaurantViewModel mViewModel;

  /**
   * Only resImage is passed in; the root and the watched-field count go to the base class.
   */
  public ItemSponsoredResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout resImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resImage = resImage;
  }

  public static ItemSponsoredResBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemSponsoredResBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  public static ItemSponsoredResBinding bind(View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSponsoredResBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_sponsored_res and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSponsoredResBinding>inflateInternal(inflater, R.layout.item_sponsored_res, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSponsoredResBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemSponsoredResBinding>inflateInternal(inflater, R.layout.item_sponsored_res, null, false, component);
  }

  @Deprecated
  public static ItemSponsoredResBinding bind(View view,
      Object component) {
    // The layout id lets the base class build the matching binding for an already inflated view.
    return (ItemSponsoredResBinding)bind(component, view, R.layout.item_sponsored_res);
  }

  public HRVRestaurantViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(HRVRestaurantViewModel viewModel);
}
