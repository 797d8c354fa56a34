package com.application.zomato.user.expertDetail.viewHolder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.application.zomato.user.expertDetail.viewModel.ExpertDetailVM;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

/**
 * Binds the expert screen's photo row to an ExpertDetailVM through the base binding holder.
 */
public final class PhotoRowViewHolder extends BindingViewHolder<ZPhotoRowData, ExpertDetailVM> {

    public PhotoRowViewHolder(ViewDataBinding binding, ExpertDetailVM viewModel) {
        super(binding, viewModel);
    }
}
