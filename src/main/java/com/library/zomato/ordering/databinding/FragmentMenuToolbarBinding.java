/*
 * Typed handle for the fragment_menu_toolbar layout: four icon views, a title text view, and a
 * title string variable. The static factories mirror the other binding bases. The short ones fetch
 * the default component and forward to deprecated overloads, which pass the layout id to the data
 * binding library and cast the result. getTitle reads the title from mTitle, but writing it goes
 * through the abstract setTitle, so the concrete subclass can mark the title dirty and schedule a
 * rebind.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class FragmentMenuToolbarBinding extends ViewDataBinding {
   public final ZIconFontTextView toolbarArrowBack;
   public final ZIconFontTextView toolbarBookIcon;
   public final ZIconFontTextView toolbarSearchIcon;
   public final ZIconFontTextView toolbarShareIcon;
   public final ZTextView toolbarTitle;
   /**
    * Holds the last title given to setTitle and is null until one is set; writing this field
    * directly does not mark anything dirty, so the view is not refreshed.
    */
   public String mTitle;

   /**
    * Icon parameters arrive in the order back, book, search, share; all four share one type, so a
    * swapped argument would still type-check.
    */
   public FragmentMenuToolbarBinding(Object bindingComponent, View root, int localFieldCount, ZIconFontTextView toolbarArrowBack, ZIconFontTextView toolbarBookIcon, ZIconFontTextView toolbarSearchIcon, ZIconFontTextView toolbarShareIcon, ZTextView toolbarTitle) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarArrowBack = toolbarArrowBack;
      this.toolbarBookIcon = toolbarBookIcon;
      this.toolbarSearchIcon = toolbarSearchIcon;
      this.toolbarShareIcon = toolbarShareIcon;
      this.toolbarTitle = toolbarTitle;
   }

   public static FragmentMenuToolbarBinding bind(View view) {
      // Touches the binding utility so its static state is initialised.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static FragmentMenuToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentMenuToolbarBinding bind(View view, Object component) {
      return (FragmentMenuToolbarBinding)ViewDataBinding.bind(component, view, R.layout.fragment_menu_toolbar);
   }

   @Deprecated
   public static FragmentMenuToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (FragmentMenuToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_toolbar, parent, attachToParent, component);
   }

   public static FragmentMenuToolbarBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentMenuToolbarBinding inflate(LayoutInflater inflater, Object component) {
      // No parent is given, so the root is inflated unattached and the caller must add it to a
      // container.
      return (FragmentMenuToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_toolbar, (ViewGroup)null, false, component);
   }

   public String getTitle() {
      return this.mTitle;
   }

   /**
    * Implementations must store the title and request a rebind so the title view is updated on the
    * next binding pass.
    */
   public abstract void setTitle(String title);
}
