/*
 * Binds one photo row of a user's feed to its data-bound layout through PhotoItemViewModel;
 * BindingViewHolder does all the binding.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.viewModel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class PhotoItemViewHolder extends BindingViewHolder<FeedPhotoItemRvData, PhotoItemViewModel> {

    public static final int VIEW_TYPE = 0;

    public PhotoItemViewHolder(ViewDataBinding binding, PhotoItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
