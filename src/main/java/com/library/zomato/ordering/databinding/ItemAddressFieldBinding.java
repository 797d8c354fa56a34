/*
 * Declares the view handles and the AddressTextFieldContract variable for the item_address_field
 * layout, plus static factories that either inflate that layout or attach to an already inflated
 * view and return the typed binding. A concrete subclass supplies setData and the work of copying
 * data onto the views. The four view fields are assigned once in the constructor and never change.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldContract;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public abstract class ItemAddressFieldBinding extends ViewDataBinding {
  /**
   * Like the other view fields, set once from the views found in the layout and never reassigned.
   */
  public final View disabledView;

  public final ZTextInputField editTextOtherAddress;

  public final ZTextView hintView;

  public final ConstraintLayout rootLayout;

  /**
   * Holds the last value passed to setData; getData returns it, and the subclass reads it when
   * binding and when the overlay is clicked.
   */
  public AddressTextFieldContract mData;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will track.
   */
  public ItemAddressFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View disabledView, ZTextInputField editTextOtherAddress, ZTextView hintView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disabledView = disabledView;
    this.editTextOtherAddress = editTextOtherAddress;
    this.hintView = hintView;
    this.rootLayout = rootLayout;
  }

  public abstract void setData(@Nullable AddressTextFieldContract data);

  @Nullable
  public AddressTextFieldContract getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent and attaches the result to no parent.
   */
  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_address_field, adds it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ItemAddressFieldBinding>inflateInternal(inflater, R.layout.item_address_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressFieldBinding>inflateInternal(inflater, R.layout.item_address_field, null, false, component);
  }

  @NonNull
  public static ItemAddressFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_address_field; the cast relies on the binding for that layout
    // being this type.
    return (ItemAddressFieldBinding)bind(component, view, R.layout.item_address_field);
  }
}
