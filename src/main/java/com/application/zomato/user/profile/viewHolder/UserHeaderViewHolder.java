/*
 * Binds the user header row of the profile list to its data-bound layout through
 * UserHeaderViewModel; BindingViewHolder does all the binding.
 */
package com.application.zomato.user.profile.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.UserHeaderData;
import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class UserHeaderViewHolder extends BindingViewHolder<UserHeaderData, UserHeaderViewModel> {

    public static final int VIEW_TYPE = 0;

    public UserHeaderViewHolder(ViewDataBinding binding, UserHeaderViewModel viewModel) {
        super(binding, viewModel);
    }
}
