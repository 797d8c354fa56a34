package com.application.zomato.user.expertDetail.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

/**
 * Binds the expert screen's user snippet row to a UserSnippetViewModel through the base binding
 * holder.
 */
public final class UserSnippetBindingViewHolder<T extends UserSnippetData> extends BindingViewHolder<T, UserSnippetViewModel<T>> {

    public UserSnippetBindingViewHolder(ViewDataBinding binding, UserSnippetViewModel<T> viewModel) {
        super(binding, viewModel);
    }
}
