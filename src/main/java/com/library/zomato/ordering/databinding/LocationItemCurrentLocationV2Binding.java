/*
 * Declares the binding for location_item_current_location_v2. Besides the icon, title and
 * subtitle, it exposes a trailing icon and a separator. It holds a CurrentLocationViewModel, not
 * the CurrentLocationViewModel2 that the other current-location row uses. Each bind and inflate
 * helper resolves to ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result, while storing and binding the model is left to a subclass's setViewmodel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class LocationItemCurrentLocationV2Binding extends ViewDataBinding {
    public final ZIconFontTextView locationIcon;
    public final ZTextView locationItem;
    public final ZTextView locationSubtitle;
    public final ZIconFontTextView nextIcon;
    public final NitroZSeparator seperator;
    public CurrentLocationViewModel mViewmodel;

    /**
     * The five views are assigned in argument order to the final fields. fieldCount passes
     * straight through to the base class, which uses it to size its observable slots.
     */
    public LocationItemCurrentLocationV2Binding(Object bindingComponent, View view, int fieldCount, ZIconFontTextView locationIcon, ZTextView locationItem, ZTextView locationSubtitle, ZIconFontTextView nextIcon, NitroZSeparator seperator) {
        super(bindingComponent, view, fieldCount);
        this.locationIcon = locationIcon;
        this.locationItem = locationItem;
        this.locationSubtitle = locationSubtitle;
        this.nextIcon = nextIcon;
        this.seperator = seperator;
    }

    public static LocationItemCurrentLocationV2Binding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingUtil.getDefaultComponent();
        // Binds an existing view of this layout with no binding component.
        return bind(view, null);
    }

    public static LocationItemCurrentLocationV2Binding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates the layout standalone: no parent, no binding component.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LocationItemCurrentLocationV2Binding bind(View view, Object bindingComponent) {
        // Looks up the binding for this view under the v2 layout id and casts it to this type.
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.location_item_current_location_v2);
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup. When it is false,
     * viewGroup only provides layout parameters.
     */
    public static LocationItemCurrentLocationV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static LocationItemCurrentLocationV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location_v2, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static LocationItemCurrentLocationV2Binding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and no attachment, the root gets no container layout parameters.
        return (LocationItemCurrentLocationV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.location_item_current_location_v2, null, false, bindingComponent);
    }

    public CurrentLocationViewModel getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * A subclass stores the model in mViewmodel, which is what getViewmodel returns.
     */
    public abstract void setViewmodel(CurrentLocationViewModel currentLocationViewModel);
}
