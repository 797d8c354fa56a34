/*
 * Ties a SearchItemBinding layout to an ImageTextViewModel as a BindingViewHolder typed on
 * ImageTextRVData. It declares no members of its own, so all binding and item handling comes from
 * the base class.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholder

import com.application.zomato.databinding.SearchItemBinding
import com.application.zomato.red.screens.search.recyclerview.ImageTextRVData
import com.application.zomato.red.screens.search.recyclerview.viewmodel.ImageTextViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class ImageTextViewHolder(
        binding: SearchItemBinding,
        viewModel: ImageTextViewModel
) : BindingViewHolder<ImageTextRVData, ImageTextViewModel>(binding, viewModel) {
    companion object
}
