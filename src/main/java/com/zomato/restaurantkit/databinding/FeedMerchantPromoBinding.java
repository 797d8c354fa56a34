package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.PromoViewModel;

/**
 * Base for layout_feed_merchant_promo, which shows a PromoViewModel. The view model is the one
 * observed field.
 */
public abstract class FeedMerchantPromoBinding extends ViewDataBinding {
    public PromoViewModel viewModel;

    public FeedMerchantPromoBinding(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(PromoViewModel p0);
}
