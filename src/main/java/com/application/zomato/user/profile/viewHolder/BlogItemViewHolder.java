/*
 * Binds one blog entry of a user's journey list to its data-bound layout through
 * BlogItemViewModel; BindingViewHolder does all the binding.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;
import com.application.zomato.user.profile.viewModel.BlogItemViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class BlogItemViewHolder extends BindingViewHolder<UserJourneyBlogItemRvData, BlogItemViewModel> {
    /**
     * It is 0, like the VIEW_TYPE of the other profile holders.
     */
    public static final int VIEW_TYPE = 0;

    public BlogItemViewHolder(ViewDataBinding binding, BlogItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
