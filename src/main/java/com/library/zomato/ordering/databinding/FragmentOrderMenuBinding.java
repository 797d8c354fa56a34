/*
 * Typed handle for the fragment_order_menu layout. It covers a coordinator root with an app bar,
 * category tabs, a search bar, a non-swiping view pager inside its container, an overlay, a bottom
 * container, a tap-to-add message, and two view stubs. The stubs are held as ViewStubProxy
 * objects, so their content is absent until the stub is inflated and must then be fetched through
 * the proxy. The static factories follow the same pattern as the other binding bases: the short
 * forms fetch the default component and forward to deprecated overloads, which pass the layout id
 * to the data binding library and cast the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

public abstract class FragmentOrderMenuBinding extends ViewDataBinding {
   public final AppBarLayout appbar;
   /**
    * Typed only as View, so callers that need a specific container type must cast it.
    */
   public final View bottomContainer;
   public final ZTabsLayout menuCatTabs;
   public final CoordinatorLayout menuFragmentRootContainer;
   /**
    * A proxy rather than a view: isInflated tells whether the stub has been replaced, and getRoot
    * or getBinding only return content after that.
    */
   public final ViewStubProxy menuSubcategoryRailViewStub;
   public final ViewStubProxy menuTopSnippetsAndTabsLayoutViewStub;
   public final NitroOverlay overlay;
   public final VSearchBar searchBar;
   public final ZTextView tapToAddMessage;
   public final NoSwipeViewPager viewPager;
   public final FrameLayout viewpagerContainer;

   /**
    * Eleven views and proxies are assigned in declaration order; several share a type, such as the
    * two proxies, so a swapped argument would still type-check.
    */
   public FragmentOrderMenuBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, View bottomContainer, ZTabsLayout menuCatTabs, CoordinatorLayout menuFragmentRootContainer, ViewStubProxy menuSubcategoryRailViewStub, ViewStubProxy menuTopSnippetsAndTabsLayoutViewStub, NitroOverlay overlay, VSearchBar searchBar, ZTextView tapToAddMessage, NoSwipeViewPager viewPager, FrameLayout viewpagerContainer) {
      super(bindingComponent, root, localFieldCount);
      this.appbar = appbar;
      this.bottomContainer = bottomContainer;
      this.menuCatTabs = menuCatTabs;
      this.menuFragmentRootContainer = menuFragmentRootContainer;
      this.menuSubcategoryRailViewStub = menuSubcategoryRailViewStub;
      this.menuTopSnippetsAndTabsLayoutViewStub = menuTopSnippetsAndTabsLayoutViewStub;
      this.overlay = overlay;
      this.searchBar = searchBar;
      this.tapToAddMessage = tapToAddMessage;
      this.viewPager = viewPager;
      this.viewpagerContainer = viewpagerContainer;
   }

   public static FragmentOrderMenuBinding bind(View view) {
      // Touches the binding utility so its static state is initialised.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static FragmentOrderMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentOrderMenuBinding bind(View view, Object component) {
      // Binds an existing root of this layout through the library and casts the result to this
      // type.
      return (FragmentOrderMenuBinding)ViewDataBinding.bind(component, view, R.layout.fragment_order_menu);
   }

   @Deprecated
   public static FragmentOrderMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // When attachToParent is false, parent only supplies layout params, and the caller must add
      // the root later.
      return (FragmentOrderMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_menu, parent, attachToParent, component);
   }

   public static FragmentOrderMenuBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentOrderMenuBinding inflate(LayoutInflater inflater, Object component) {
      // With no parent, the root is inflated detached and has no parent layout params until it is
      // added.
      return (FragmentOrderMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_menu, (ViewGroup)null, false, component);
   }
}
