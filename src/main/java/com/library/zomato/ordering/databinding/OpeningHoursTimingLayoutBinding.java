/*
 * Declares the typed handle for the opening-hours timing row: a title text view, a timing text
 * view and the TimingViewModel they show. Callers get an instance from the static inflate or bind
 * methods. These resolve the layout resource and cast the binding that the library creates for it
 * to this type. The concrete subclass supplies setData and the view updates.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.popup.TimingViewModel;

public abstract class OpeningHoursTimingLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final com.zomato.ui.atomiclib.atom.ZTextView timing;
  public final com.zomato.ui.atomiclib.atom.ZTextView title;
  /**
   * Holds the last value passed to setData, which getData returns. It is null until setData runs.
   */
  public TimingViewModel mData;
  public OpeningHoursTimingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zomato.ui.atomiclib.atom.ZTextView timing
      , com.zomato.ui.atomiclib.atom.ZTextView title
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timing = timing;
    this.title = title;
  }
  /**
   * Implementations store the value, register it for change callbacks and schedule a rebind.
   */
  public abstract void setData(TimingViewModel data);
  public TimingViewModel getData() {
    return mData;
  }
  /**
   * When attachToRoot is true, the inflated row is added to root. When it is false, root only
   * supplies layout params.
   */
  public static OpeningHoursTimingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  public static OpeningHoursTimingLayoutBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    // No parent is passed, so the row is inflated detached and has no parent layout params.
    return inflate(inflater, null);
  }
  @Deprecated
  public static OpeningHoursTimingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws if the layout resource maps to another binding class.
    return (OpeningHoursTimingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opening_hours_timing_layout, root, attachToRoot, component);
  }
  @Deprecated
  public static OpeningHoursTimingLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (OpeningHoursTimingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.opening_hours_timing_layout, null, false, component);
  }
  public static OpeningHoursTimingLayoutBinding bind(View view) {
    // loads DataBindingUtil; the default component is null
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static OpeningHoursTimingLayoutBinding bind(View view, Object component) {
    // Binds to a view that is already inflated; the view must come from the opening hours timing
    // layout for the cast to succeed.
    return (OpeningHoursTimingLayoutBinding)ViewDataBinding.bind(component, view, R.layout.opening_hours_timing_layout);
  }
}
