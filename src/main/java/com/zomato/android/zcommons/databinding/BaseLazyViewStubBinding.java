/*
 * Base binding for fragment_lazy_view_stub, holding a ViewStubProxy for the layout's view stub.
 * inflate creates the layout with no parent and no attachment, using the default binding
 * component, and returns its binding.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;

public abstract class BaseLazyViewStubBinding extends ViewDataBinding {
  public final ViewStubProxy viewStubProxy;
  /**
   * Passed to ViewDataBinding as the count of observed local fields; the layout observes none.
   */
  public static final int NO_FLAGS = 0;

  public BaseLazyViewStubBinding(Object bindingComponent, View root, ViewStubProxy viewStubProxy) {
    super(bindingComponent, root, NO_FLAGS
    		);
    this.viewStubProxy = viewStubProxy;
  }

  public static BaseLazyViewStubBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<BaseLazyViewStubBinding>inflateInternal(
        inflater, R.layout.fragment_lazy_view_stub, null, false, DataBindingUtil.getDefaultComponent());
  }
}
