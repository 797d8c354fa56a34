/*
 * Binds one rating row of a user's feed to its data-bound layout through RatingItemViewModel;
 * BindingViewHolder does all the binding.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedRatingItemRvData;
import com.application.zomato.user.profile.viewModel.RatingItemViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class RatingItemViewHolder extends BindingViewHolder<FeedRatingItemRvData, RatingItemViewModel> {
    public static final int VIEW_TYPE = 0;

    public RatingItemViewHolder(ViewDataBinding binding, RatingItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
