/*
 * Declares the binding type for the item_res_features_obp layout. It exposes the image, parent
 * layout, subtitle and title views as final fields that the constructor sets once. Every static
 * inflate and bind shortcut chains into a deprecated overload, and those overloads inflate or bind
 * against that layout id through ViewDataBinding. The shortcuts supply a null binding component. A
 * subclass resolves the views and carries out the binding.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ItemResFeaturesObpBinding extends ViewDataBinding {
  public final ZCircularImageView image;

  public final LinearLayout parentLayout;

  public final ZTextView subtitle;

  public final ZTextView title;

  /**
   * The views arrive already resolved from the inflated layout, and _localFieldCount tells the
   * base class how many observable fields it watches.
   */
  public ItemResFeaturesObpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZCircularImageView image, LinearLayout parentLayout, ZTextView subtitle, ZTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentLayout = parentLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ItemResFeaturesObpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    // Delegates to the four-argument form with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemResFeaturesObpBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  public static ItemResFeaturesObpBinding bind(View view) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return bind(view, null);
  }

  @Deprecated
  public static ItemResFeaturesObpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id, adds the result to root only when attachToRoot is
    // true, and returns the binding for the new view.
    return ViewDataBinding.<ItemResFeaturesObpBinding>inflateInternal(inflater, R.layout.item_res_features_obp, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemResFeaturesObpBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemResFeaturesObpBinding>inflateInternal(inflater, R.layout.item_res_features_obp, null, false, component);
  }

  @Deprecated
  public static ItemResFeaturesObpBinding bind(View view,
      Object component) {
    // The layout id tells the base class which binding type to produce for the given view before
    // the cast.
    return (ItemResFeaturesObpBinding)bind(component, view, R.layout.item_res_features_obp);
  }
}
