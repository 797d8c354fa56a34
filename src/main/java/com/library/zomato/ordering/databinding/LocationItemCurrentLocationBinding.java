/*
 * Declares the binding for the current-location row layout. It exposes the icon, title and
 * subtitle views as final fields and holds the CurrentLocationViewModel2 that a subclass's
 * setViewmodel stores and binds. Each static bind and inflate helper ends in ViewDataBinding.bind
 * or inflateInternal for location_item_current_location and casts the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationItemCurrentLocationBinding extends ViewDataBinding {
    public final ZIconFontTextView locationIcon;
    public final ZTextView locationItem;
    public final ZTextView locationSubtitle;
    public CurrentLocationViewModel2 mViewmodel;

    /**
     * fieldCount tells the base class how many observable slots to track. The three views come
     * from the subclass's mapped bindings array and are fixed for the binding's lifetime.
     */
    public LocationItemCurrentLocationBinding(Object bindingComponent, View view, int fieldCount, ZIconFontTextView locationIcon, ZTextView locationItem, ZTextView locationSubtitle) {
        super(bindingComponent, view, fieldCount);
        this.locationIcon = locationIcon;
        this.locationItem = locationItem;
        this.locationSubtitle = locationSubtitle;
    }

    public static LocationItemCurrentLocationBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument form with no binding component.
        return bind(view, null);
    }

    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent and without a binding component.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding bind(View view, Object bindingComponent) {
        return (LocationItemCurrentLocationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.location_item_current_location);
    }

    /**
     * attachToParent follows the LayoutInflater rule. When true, the inflated root is added to
     * viewGroup. When false, viewGroup only supplies layout parameters.
     */
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static LocationItemCurrentLocationBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and no attachment, the root gets no layout parameters from a container.
        return (LocationItemCurrentLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location, null, false, bindingComponent);
    }

    public CurrentLocationViewModel2 getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Implementations store the model in mViewmodel, which getViewmodel reads, and then schedule a
     * rebind.
     */
    public abstract void setViewmodel(CurrentLocationViewModel2 currentLocationViewModel2);
}
