/*
 * Binding view holder for a menu thumbnail, pairing MenuThumbData with a MenuThumbViewModel. The
 * caller supplies a ready binding and view model, and nothing is inflated here.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuThumbViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class MenuThumbViewHolder extends BindingViewHolder<MenuThumbData, MenuThumbViewModel> {
    public MenuThumbViewHolder(ViewDataBinding viewDataBinding, MenuThumbViewModel menuThumbViewModel) {
        super(viewDataBinding, menuThumbViewModel);
    }
}
