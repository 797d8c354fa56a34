/*
 * Abstract base that holds the MenuCartHost view model read by EventActionBinding; the 1 passed to
 * the superclass reserves the single observable slot used as slot 0.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MenuCartHost;

public abstract class EventActionBindingBase extends ViewDataBinding {
    public MenuCartHost viewModel;

    public EventActionBindingBase(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(MenuCartHost p0);
}
