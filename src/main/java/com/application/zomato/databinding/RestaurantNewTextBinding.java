/*
 * Abstract data-binding base for a layout with one ZTextView title. It reserves one observed slot
 * for the TrustworthyViewModel that a subclass stores in mViewModel through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.TrustworthyViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RestaurantNewTextBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public final ZTextView titleView;
    public TrustworthyViewModel mViewModel;

    public RestaurantNewTextBinding(Object _bindingComponent, View _root, ZTextView titleView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
    }

    public abstract void setViewModel(TrustworthyViewModel trustworthyViewModel);
}
