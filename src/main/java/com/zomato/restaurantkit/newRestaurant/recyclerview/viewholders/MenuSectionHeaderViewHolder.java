/*
 * Binding view holder for a menu section header, pairing MenuSectionHeaderData with its view model
 * and passing an explicit view along with the binding.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import android.view.View;

import com.zomato.restaurantkit.databinding.MenuSectionHeaderBinding;
import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class MenuSectionHeaderViewHolder extends BindingViewHolder<MenuSectionHeaderData, MenuSectionHeaderViewModel> {
    /**
     * Declared view type of 0, the same value as the other holders here that declare one.
     */
    public static final int viewType = 0;

    public MenuSectionHeaderViewHolder(View view, MenuSectionHeaderBinding menuSectionHeaderBinding, MenuSectionHeaderViewModel menuSectionHeaderViewModel) {
        super(view, menuSectionHeaderBinding, menuSectionHeaderViewModel);
    }
}
