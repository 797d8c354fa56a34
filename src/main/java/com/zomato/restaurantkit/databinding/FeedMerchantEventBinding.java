package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;

/**
 * Base for layout_feed_merchant_event, which shows an EventViewModel. The view model is the one
 * observed field.
 */
public abstract class FeedMerchantEventBinding extends ViewDataBinding {
    public EventViewModel viewModel;

    public FeedMerchantEventBinding(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(EventViewModel p0);
}
