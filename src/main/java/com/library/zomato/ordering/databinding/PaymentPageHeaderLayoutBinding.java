/*
 * Declares the typed handle for the payment page header layout: an image view, a title and a
 * subtitle text view, and the PaymentPageHeader they display. The static inflate and bind methods
 * resolve that layout and cast the binding the library returns to this type. The concrete subclass
 * implements setData and pushes the header's fields into the views.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;

public abstract class PaymentPageHeaderLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView image;
  public final com.zomato.ui.atomiclib.atom.ZTextView pageHeaderSubtitle;
  public final com.zomato.ui.atomiclib.atom.ZTextView pageHeaderTitle;
  /**
   * Holds the last header passed to setData, which getData returns; it is null until the first
   * call.
   */
  public PaymentPageHeader mData;
  public PaymentPageHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView image
      , com.zomato.ui.atomiclib.atom.ZTextView pageHeaderSubtitle
      , com.zomato.ui.atomiclib.atom.ZTextView pageHeaderTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.pageHeaderSubtitle = pageHeaderSubtitle;
    this.pageHeaderTitle = pageHeaderTitle;
  }
  /**
   * Implementations keep the header, observe it for changes and request a rebind.
   */
  public abstract void setData(PaymentPageHeader data);
  public PaymentPageHeader getData() {
    return mData;
  }
  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the view
   * itself.
   */
  public static PaymentPageHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  public static PaymentPageHeaderLayoutBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the header has no parent layout params until it is added to
    // one.
    return inflate(inflater, null);
  }
  @Deprecated
  public static PaymentPageHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // If the layout's binding is not of this class, this cast throws ClassCastException.
    return (PaymentPageHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_page_header_layout, root, attachToRoot, component);
  }
  @Deprecated
  public static PaymentPageHeaderLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (PaymentPageHeaderLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_page_header_layout, null, false, component);
  }
  public static PaymentPageHeaderLayoutBinding bind(View view) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static PaymentPageHeaderLayoutBinding bind(View view, Object component) {
    // Wraps an existing view, which must have been inflated from payment_page_header_layout for
    // the cast to succeed.
    return (PaymentPageHeaderLayoutBinding)ViewDataBinding.bind(component, view, R.layout.payment_page_header_layout);
  }
}
