/*
 * Feeds each subcategory rail item from the view model's channel into the fragment's rail helper,
 * null items included.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import kotlinx.coroutines.channels.consumeEach

/**
 * Collector for processing subcategory rail events.
 */
class SubcategoryRailCollector(
    private val fragment: MenuFragment,
    private val viewModel: MenuCartViewContract
) {
    /**
     * Suspends until the channel closes, and consumeEach cancels the channel when the loop ends or
     * throws.
     */
    suspend fun collect() {
        viewModel.getSubcategoryRailFlow().consumeEach { data: MenuSubcategoryRailData? ->
            fragment.subcategoryRailHelper.updateSubcategoryRailData(data)
        }
    }
}
