/*
 * Abstract binding base holding a ModelItemViewModel in mViewModel and keeping one observable slot
 * for it; it declares no views or setter.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ModelItemViewModel;

public abstract class RestaurantViewBinding2 extends ViewDataBinding {
    public ModelItemViewModel mViewModel;

    public RestaurantViewBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
