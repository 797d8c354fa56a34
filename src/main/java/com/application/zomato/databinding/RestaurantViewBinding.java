/*
 * Abstract base for a data binding that holds a RestaurantCompactViewModel in mViewModel;
 * subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.RestaurantCompactViewModel;

public abstract class RestaurantViewBinding extends ViewDataBinding {
    public static final int viewModelId = 0;
    public RestaurantCompactViewModel mViewModel;

    public abstract void setViewModel(@Nullable RestaurantCompactViewModel restaurantCompactViewModel);

    public RestaurantViewBinding(Object object, View view) {
        // The 1 tells ViewDataBinding how many observable fields it tracks.
        super(object, view, 1);
    }
}
