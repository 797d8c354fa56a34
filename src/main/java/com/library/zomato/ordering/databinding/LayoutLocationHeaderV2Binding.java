/*
 * Typed holder for the layout_location_header_v2 layout. It has final fields for three guidelines
 * and six views, plus one view model slot typed as AddressHeaderContract that a subclass sets
 * through the abstract setViewmodel. Static bind and inflate overloads look up the binding for
 * that layout and cast it; the overloads without a component pass null into the deprecated ones.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressHeaderContract;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LayoutLocationHeaderV2Binding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final ZIconFontTextView serviceabilityIcon;

  public final Guideline startGuideline;

  public final ZButton textButtonRightAction;

  public final ZTextView textViewHeader;

  public final ZTextView textViewSubtitle;

  public final ZTextView textViewTitle;

  public final Guideline topGuideline;

  public final ZTextView tvErrorMessage;

  /**
   * Holds whatever an implementation of setViewmodel stores, and getViewmodel returns it
   * unchanged; nothing else in this class assigns it.
   */
  public AddressHeaderContract mViewmodel;

  /**
   * The views arrive already cast by a subclass, and the base constructor receives the number of
   * observable fields that subclass tracks.
   */
  public LayoutLocationHeaderV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, ZIconFontTextView serviceabilityIcon, Guideline startGuideline,
      ZButton textButtonRightAction, ZTextView textViewHeader, ZTextView textViewSubtitle,
      ZTextView textViewTitle, Guideline topGuideline, ZTextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.serviceabilityIcon = serviceabilityIcon;
    this.startGuideline = startGuideline;
    this.textButtonRightAction = textButtonRightAction;
    this.textViewHeader = textViewHeader;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.topGuideline = topGuideline;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Deprecated
  public static LayoutLocationHeaderV2Binding bind(View v, Object component) {
    // The cast holds only if v was inflated from layout_location_header_v2.
    return (LayoutLocationHeaderV2Binding)bind(component, v, R.layout.layout_location_header_v2);
  }

  public static LayoutLocationHeaderV2Binding bind(View v) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    // A null component selects the default binding component.
    return bind(v, null);
  }

  @Deprecated
  public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned unattached.
    return (LayoutLocationHeaderV2Binding)inflateInternal(inflater, R.layout.layout_location_header_v2, root, attachToRoot, component);
  }

  public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root's layout parameters from XML are not applied until the view is
    // added to a parent.
    return (LayoutLocationHeaderV2Binding)inflateInternal(inflater, R.layout.layout_location_header_v2, null, false, component);
  }

  public static LayoutLocationHeaderV2Binding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    return inflate(inflater, null);
  }

  /**
   * getViewmodel reads mViewmodel, so an implementation that does not store the argument there
   * leaves the getter returning the old value.
   */
  public abstract void setViewmodel(AddressHeaderContract viewmodel);

  public AddressHeaderContract getViewmodel() {
    return mViewmodel;
  }
}
