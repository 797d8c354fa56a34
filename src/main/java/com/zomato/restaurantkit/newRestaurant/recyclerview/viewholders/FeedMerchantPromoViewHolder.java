/*
 * Builds and holds the feed row for a merchant promo. create inflates the promo layout, binds a
 * new PromoViewModel to it and wraps both the binding and the view model in the holder.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.FeedMerchantPromoBinding;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PromoViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class FeedMerchantPromoViewHolder extends BindingViewHolder<FeedMerchantPromoData, PromoViewModel> {
    public FeedMerchantPromoViewHolder(FeedMerchantPromoBinding feedMerchantPromoBinding, PromoViewModel promoViewModel) {
        super(feedMerchantPromoBinding, promoViewModel);
    }

    public static FeedMerchantPromoViewHolder create(RecyclerView recyclerView, DeprecatedInteractions deprecatedInteractions) {
        PromoViewModel promoViewModel;
        // The interactions object becomes the view model's listener only if it implements
        // PromoViewModelListener; any other object, or null, gives a view model with a null
        // listener.
        if (deprecatedInteractions instanceof PromoViewModel.PromoViewModelListener) {
            promoViewModel = new PromoViewModel((PromoViewModel.PromoViewModelListener) deprecatedInteractions);
        } else {
            promoViewModel = new PromoViewModel(null);
        }
        // Inflated without attaching, because the RecyclerView adds item views itself. Passing the
        // parent still lets the layout params be resolved.
        FeedMerchantPromoBinding feedMerchantPromoBinding = (FeedMerchantPromoBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.layout_feed_merchant_promo, recyclerView, false);
        // The holder and the binding share one view model instance.
        feedMerchantPromoBinding.setViewModel(promoViewModel);
        return new FeedMerchantPromoViewHolder(feedMerchantPromoBinding, promoViewModel);
    }
}
