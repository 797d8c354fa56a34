/*
 * Abstract base that holds the FeedHeaderProvider view model read by FeedHeaderBinding, with one
 * observable slot reserved in the superclass.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;

public abstract class FeedHeaderBindingBase extends ViewDataBinding {
    public FeedHeaderProvider viewModel;

    public FeedHeaderBindingBase(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(FeedHeaderProvider p0);
}
