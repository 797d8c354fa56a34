package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.SelectableBottomBar;

/**
 * Base for layout_menu_thumb_image, which shows a SelectableBottomBar. The view model is the one
 * observed field.
 */
public abstract class PhotoActionsBindingBase extends ViewDataBinding {
    public SelectableBottomBar mViewModel;

    public PhotoActionsBindingBase(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(SelectableBottomBar p0);
}
