/*
 * Holds the data-binding view holder for deeplink image items in an item-selection list, plus
 * shared sizes for each item and for the one-row list containing them.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.DeeplinkImageSource
import com.application.zomato.newRestaurant.viewmodel.ItemSelectionViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class CtlViewHolder(binding: ViewDataBinding, viewModel: ItemSelectionViewModel) :
    BindingViewHolder<DeeplinkImageSource, ItemSelectionViewModel>(binding, viewModel) {

    companion object {
        /**
         * Read from resources once, on first access. Width is derived from it; for example, 200 px
         * gives 200 * 80 / 100 = 160 px, with integer division truncating.
         */
        val ctlItemHeight by lazy {
            ResourceHelper.getDimensionPixelOffset(R.dimen.events_list_ctl_image_height)
        }
        // 80% of the item height
        val ctlItemWidth by lazy {
            ctlItemHeight * 80 / 100
        }
        // The horizontal list is one item tall.
        val listHeight: Int
            get() = ctlItemHeight
    }
}
