/*
 * Binding view holder for a daily-menu section, pairing DailyMenuSectionData with a
 * DailyMenuSectionViewModel built by the caller.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class DailyMenuSectionViewHolder extends BindingViewHolder<DailyMenuSectionData, DailyMenuSectionViewModel> {
    /**
     * Fixed view type of 0, the same value the collection and menu-section-header holders declare.
     */
    public static final int viewType = 0;

    public DailyMenuSectionViewHolder(View view, ViewDataBinding viewDataBinding, DailyMenuSectionViewModel dailyMenuSectionViewModel) {
        super(view, viewDataBinding, dailyMenuSectionViewModel);
    }
}
