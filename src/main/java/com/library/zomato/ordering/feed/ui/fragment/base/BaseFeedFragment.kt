package com.library.zomato.ordering.feed.ui.fragment.base

import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseFeedFragment<FeedVM : BaseFeedViewModel>: BaseApiFragment<FeedVM>() {

    override fun addObservers() {
        super.addObservers()
        // Each action is sent as a payload to the adapter items that viewModel.shouldUpdateItem
        // matches.
        viewModel.actions.observe(viewLifecycleOwner) {
            rvAdapter.notifyMatchingItems(it, viewModel::shouldUpdateItem)
        }
        viewModel.events.observe(viewLifecycleOwner) { }
    }

    /**
     * Re-binds the adapter row equal to the updated item; an item not in the list changes nothing.
     */
    fun handleItemUpdate(item: Any?) {
        (item as? UniversalRvData)?.let { rvAdapter.updateItem(it) }
    }
}
