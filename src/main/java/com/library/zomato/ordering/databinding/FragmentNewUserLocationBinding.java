/*
 * Typed handle for the fragment_new_user_location layout. It exposes the header texts, a bottom
 * button area with a progress view and separator, a scroll container, an overlay and a content
 * list. An included map layout is exposed as a nested binding rather than as plain views, so that
 * binding handles its own contents. The layout declares no variables, and every field is resolved
 * once and stays final. As with the other bases, the short factories fetch the default binding
 * component and forward to deprecated overloads, which pass the layout id to the data binding
 * library and cast the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.newuser.ui.views.ZNestedScrollView;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class FragmentNewUserLocationBinding extends ViewDataBinding {
   public final ZTextView addressHeader;
   public final ZButton bottomButton;
   public final ZProgressView bottomButtonProgressView;
   public final ConstraintLayout bottomContainer;
   public final View bottomSeparator;
   public final ZTextView mapHeader;
   /**
    * Binding of the included map layout; the concrete subclass observes it and forwards
    * invalidation, rebinding and the lifecycle owner to it.
    */
   public final NewUserLocationMapBinding mapInclude;
   public final ZNestedScrollView middleContainer;
   public final ConstraintLayout middleContainerCl;
   public final BaseNitroOverlay overlay;
   public final ZTouchInterceptRecyclerView rvContent;

   /**
    * Arguments are assigned straight through in declaration order; localFieldCount must cover the
    * included binding, which the subclass watches as an observable field.
    */
   public FragmentNewUserLocationBinding(Object bindingComponent, View root, int localFieldCount, ZTextView addressHeader, ZButton bottomButton, ZProgressView bottomButtonProgressView, ConstraintLayout bottomContainer, View bottomSeparator, ZTextView mapHeader, NewUserLocationMapBinding mapInclude, ZNestedScrollView middleContainer, ConstraintLayout middleContainerCl, BaseNitroOverlay overlay, ZTouchInterceptRecyclerView rvContent) {
      super(bindingComponent, root, localFieldCount);
      this.addressHeader = addressHeader;
      this.bottomButton = bottomButton;
      this.bottomButtonProgressView = bottomButtonProgressView;
      this.bottomContainer = bottomContainer;
      this.bottomSeparator = bottomSeparator;
      this.mapHeader = mapHeader;
      this.mapInclude = mapInclude;
      this.middleContainer = middleContainer;
      this.middleContainerCl = middleContainerCl;
      this.overlay = overlay;
      this.rvContent = rvContent;
   }

   public static FragmentNewUserLocationBinding bind(View view) {
      // Touches the binding utility so its static state is initialised.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static FragmentNewUserLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   @Deprecated
   public static FragmentNewUserLocationBinding bind(View view, Object component) {
      // Returns the library's binding for a view that is already inflated; the view should be the
      // root of this layout.
      return (FragmentNewUserLocationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_new_user_location);
   }

   @Deprecated
   public static FragmentNewUserLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // attachToParent decides whether the root is added to parent; when it is false, parent only
      // supplies layout params.
      return (FragmentNewUserLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_user_location, parent, attachToParent, component);
   }

   public static FragmentNewUserLocationBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   public static FragmentNewUserLocationBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates detached with no parent, leaving placement of the root to the caller.
      return (FragmentNewUserLocationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_user_location, (ViewGroup)null, false, component);
   }
}
