/*
 * Abstract binding base that holds an ItemSelectionViewModel and one observation slot; subclasses
 * implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ItemSelectionViewModel;

public abstract class NewRestaurantBinding3 extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    public ItemSelectionViewModel viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public NewRestaurantBinding3(
        Object bindingComponent,
        View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(ItemSelectionViewModel item);
}
