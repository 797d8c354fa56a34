/*
 * Declares the typed handle for the fragment_menu layout. It holds that layout's single
 * RecyclerView and offers static factories that either inflate the layout or attach to a view that
 * is already inflated. The short factories fetch the default binding component and forward to the
 * deprecated overloads. Those overloads pass the layout id to the data binding library and cast
 * what it returns to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   /**
    * localFieldCount is the number of observable fields the subclass tracks; the RecyclerView
    * arrives already resolved, so the field can be final.
    */
   public FragmentMenuBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
   }

   public static FragmentMenuBinding bind(View view) {
      // Touches the binding utility so its static state is initialised.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentMenuBinding bind(View view, Object component) {
      // The view must be the root of an inflated fragment_menu layout for the library to produce
      // this binding for it.
      return (FragmentMenuBinding)ViewDataBinding.bind(component, view, R.layout.fragment_menu);
   }

   @Deprecated
   public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, parent, attachToParent, component);
   }

   public static FragmentMenuBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentMenuBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attachToParent false, so the caller must add the returned root
      // to a container itself.
      return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, (ViewGroup)null, false, component);
   }
}
