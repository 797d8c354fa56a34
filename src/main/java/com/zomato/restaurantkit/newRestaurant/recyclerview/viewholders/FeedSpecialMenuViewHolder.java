/*
 * Builds and holds the feed row for a special menu. create inflates the special-menu layout, binds
 * a new SpecialMenuViewModel to it and wraps both the binding and the view model in the holder.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.FeedSpecialMenuBinding;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SpecialMenuViewModel;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class FeedSpecialMenuViewHolder extends BindingViewHolder<FeedSpecialMenuData, SpecialMenuViewModel> {
    public FeedSpecialMenuViewHolder(FeedSpecialMenuBinding feedSpecialMenuBinding, SpecialMenuViewModel specialMenuViewModel) {
        super(feedSpecialMenuBinding, specialMenuViewModel);
    }

    public static FeedSpecialMenuViewHolder create(RecyclerView recyclerView, DeprecatedInteractions deprecatedInteractions) {
        SpecialMenuViewModel specialMenuViewModel;
        // The interactions object is used as the listener only when it implements
        // SpecialMenuListener; otherwise the view model is built with null.
        if (deprecatedInteractions instanceof SpecialMenuViewModel.SpecialMenuListener) {
            specialMenuViewModel = new SpecialMenuViewModel((SpecialMenuViewModel.SpecialMenuListener) deprecatedInteractions);
        } else {
            specialMenuViewModel = new SpecialMenuViewModel(null);
        }
        // Not attached to the RecyclerView here, since the RecyclerView adds item views itself.
        // The parent is passed only so that the layout params are resolved.
        FeedSpecialMenuBinding feedSpecialMenuBinding = (FeedSpecialMenuBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.layout_feed_special_menu, recyclerView, false);
        // Binding and holder share this single view model instance.
        feedSpecialMenuBinding.setViewModel(specialMenuViewModel);
        return new FeedSpecialMenuViewHolder(feedSpecialMenuBinding, specialMenuViewModel);
    }
}
