/*
 * Abstract binding base for a restaurant banner item. It holds the ResBannerUpdateViewModel
 * supplied through the subclass's setViewModel and reserves one observable local-field slot for
 * it.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RestaurantItemBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public com.application.zomato.newRestaurant.viewmodel.ResBannerUpdateViewModel mViewModel;

    public RestaurantItemBinding(
            Object bindingComponent,
            View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(
            com.application.zomato.newRestaurant.viewmodel.ResBannerUpdateViewModel viewModel);

}
