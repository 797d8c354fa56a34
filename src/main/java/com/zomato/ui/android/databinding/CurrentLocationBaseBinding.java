/*
 * Abstract binding for a layout with one ZActionView; it holds the current
 * CurrentLocationViewModel, which a concrete subclass applies through setCurrentLocation.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationViewModel;

public abstract class CurrentLocationBaseBinding extends ViewDataBinding {
    public final ZActionView actionView;
    public CurrentLocationViewModel viewModel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public abstract void setCurrentLocation(CurrentLocationViewModel currentLocationViewModel);

    public CurrentLocationBaseBinding(Object bindingComponent, View root, ZActionView actionView) {
        // The 1 passed up is the number of observable local fields, here the single view model.
        super(bindingComponent, root, 1);
        this.actionView = actionView;
    }
}
