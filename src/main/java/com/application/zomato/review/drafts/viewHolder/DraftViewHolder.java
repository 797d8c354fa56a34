/*
 * Holder for one draft row, pairing its data binding with the DraftItemViewModel made in
 * DraftsAdapter; the base BindingViewHolder does the binding.
 */
package com.application.zomato.review.drafts.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.review.drafts.model.DraftItem;
import com.application.zomato.review.drafts.viewModel.DraftItemViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class DraftViewHolder extends BindingViewHolder<DraftItem, DraftItemViewModel> {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public DraftViewHolder(ViewDataBinding binding, DraftItemViewModel draftItemViewModel) {
        super(binding, draftItemViewModel);
    }
}
