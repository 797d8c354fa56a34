/*
 * Ties a RedSearchItemBinding3 layout to a FaqSectionViewModel as a BindingViewHolder typed on
 * ItemFaqSectionData. It declares no members of its own, so all binding and item handling comes
 * from the base class.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholder

import com.application.zomato.databinding.RedSearchItemBinding3
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class FaqSectionViewHolder(
        binding: RedSearchItemBinding3,
        viewModel: FaqSectionViewModel
) : BindingViewHolder<ItemFaqSectionData, FaqSectionViewModel>(binding, viewModel) {
    companion object
}
