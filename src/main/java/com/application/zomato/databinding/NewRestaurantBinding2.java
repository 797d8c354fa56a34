/*
 * Abstract binding with no view fields that carries a ChefDetailsViewModel and one observable slot
 * for subclasses to fill through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ChefDetailsViewModel;

public abstract class NewRestaurantBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ChefDetailsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public NewRestaurantBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(ChefDetailsViewModel chefDetailsViewModel);
}
