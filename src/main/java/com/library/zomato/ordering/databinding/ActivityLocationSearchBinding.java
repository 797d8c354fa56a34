/*
 * Declares the data-binding class for the activity_location_search layout. It holds one final
 * field for each view with an id, typed to match the layout, and offers static factories that
 * either inflate the layout or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_location_search,
 * and that call produces the concrete subclass that fills these fields. The class declares no
 * variables, so it only gives typed access to the layout's containers, such as the map, bottom
 * sheet, address and location frames.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public abstract class ActivityLocationSearchBinding extends ViewDataBinding {

    public final FrameLayout addAddressContainer;
    public final FrameLayout bottomsheetContainer;
    public final FrameLayout changeLocationContainer;
    public final ConstraintLayout constraintLayout;
    public final ZIconFontTextView crossButton;
    public final FrameLayout crossButtonContainer;
    public final View dimBackground;
    public final FrameLayout dimBackgroundContainer;
    public final FrameLayout mapContainer;
    public final FrameLayout maplessSaveAddressContainer;
    public final CoordinatorLayout parentLayout;
    public final FrameLayout saveAddressContainer;
    public final FrameLayout selectLocationContainer;

    /**
     * Stores each view in the field of the same name. The subclass casts slots of its mapped
     * bindings array into exactly this parameter order, so adding or reordering a view means
     * changing both this parameter list and that cast list.
     */
    public ActivityLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout addAddressContainer, FrameLayout bottomsheetContainer, FrameLayout changeLocationContainer, ConstraintLayout constraintLayout, ZIconFontTextView crossButton, FrameLayout crossButtonContainer, View dimBackground, FrameLayout dimBackgroundContainer, FrameLayout mapContainer, FrameLayout maplessSaveAddressContainer, CoordinatorLayout parentLayout, FrameLayout saveAddressContainer, FrameLayout selectLocationContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressContainer = addAddressContainer;
        this.bottomsheetContainer = bottomsheetContainer;
        this.changeLocationContainer = changeLocationContainer;
        this.constraintLayout = constraintLayout;
        this.crossButton = crossButton;
        this.crossButtonContainer = crossButtonContainer;
        this.dimBackground = dimBackground;
        this.dimBackgroundContainer = dimBackgroundContainer;
        this.mapContainer = mapContainer;
        this.maplessSaveAddressContainer = maplessSaveAddressContainer;
        this.parentLayout = parentLayout;
        this.saveAddressContainer = saveAddressContainer;
        this.selectLocationContainer = selectLocationContainer;
    }

    /**
     * Delegates with a null component. attachToRoot decides whether the inflated tree is added to
     * root, as with LayoutInflater.inflate.
     */
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached. Its layout_* attributes
     * from the XML are also not applied until a parent adds it.
     */
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * view must be the root view of an inflated activity_location_search layout.
     */
    public static ActivityLocationSearchBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * The no-component overloads above delegate here with a null component. The cast is needed
     * because inflateInternal returns a general ViewDataBinding.
     */
    @Deprecated
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLocationSearchBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLocationSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_search, null, false, component);
    }

    @Deprecated
    public static ActivityLocationSearchBinding bind(View view, Object component) {
        // Binds a view that is already inflated instead of creating one, so no new views are made.
        return (ActivityLocationSearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_location_search);
    }
}
