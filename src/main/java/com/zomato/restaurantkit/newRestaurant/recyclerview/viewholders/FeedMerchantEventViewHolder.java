/*
 * Builds and holds the feed row for a merchant event. create inflates the event layout, binds a
 * new EventViewModel to it and wraps both the binding and the view model in the holder.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.FeedMerchantEventBinding;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class FeedMerchantEventViewHolder extends BindingViewHolder<FeedMerchantEventData, EventViewModel> {
    public FeedMerchantEventViewHolder(FeedMerchantEventBinding feedMerchantEventBinding, EventViewModel eventViewModel) {
        super(feedMerchantEventBinding, eventViewModel);
    }

    public static FeedMerchantEventViewHolder create(RecyclerView recyclerView, DeprecatedInteractions deprecatedInteractions) {
        EventViewModel eventViewModel;
        // The interactions object becomes the view model's listener only if it implements
        // EventViewModelListener; otherwise the view model is built with a null listener.
        if (deprecatedInteractions instanceof EventViewModel.EventViewModelListener) {
            eventViewModel = new EventViewModel((EventViewModel.EventViewModelListener) deprecatedInteractions);
        } else {
            eventViewModel = new EventViewModel(null);
        }
        // attachToRoot is false because the RecyclerView attaches item views itself. The parent is
        // still passed so that the layout params are resolved against it.
        FeedMerchantEventBinding feedMerchantEventBinding = (FeedMerchantEventBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.layout_feed_merchant_event, recyclerView, false);
        // The binding gets the same view model instance that the holder receives, so both share
        // its state.
        feedMerchantEventBinding.setViewModel(eventViewModel);
        return new FeedMerchantEventViewHolder(feedMerchantEventBinding, eventViewModel);
    }
}
