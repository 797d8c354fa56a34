/*
 * Abstract base that holds the ResTextViewModel read by NitroTextViewBinding; it reserves one
 * observable slot in the superclass and fixes sLayoutId at 0.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel;

public abstract class TextStyleBindingBase extends ViewDataBinding {
    public static final int sLayoutId;

    public ResTextViewModel viewModel;

    static {
        sLayoutId = 0;
    }

    public TextStyleBindingBase(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(ResTextViewModel p0);
}
