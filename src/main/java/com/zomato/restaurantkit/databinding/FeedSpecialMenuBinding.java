package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.SpecialMenuViewModel;

/**
 * Base for layout_feed_special_menu, which shows a SpecialMenuViewModel. The view model is the one
 * observed field.
 */
public abstract class FeedSpecialMenuBinding extends ViewDataBinding {
    public SpecialMenuViewModel viewModel;

    public FeedSpecialMenuBinding(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(SpecialMenuViewModel p0);
}
