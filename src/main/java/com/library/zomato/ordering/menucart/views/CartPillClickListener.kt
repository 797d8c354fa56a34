/*
 * Handles the cart's suggested filter pills; every other pill callback is empty. A suggested tap
 * logs the click and marks the pill as applied and selected. It makes that pill the only applied
 * one among the rail filters of the current location event and reposts the event. Finally it sends
 * the pill to the view model as a one-item radio group under its parent id.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FilterRadioSnippetData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class CartPillClickListener(private val fragment: BaseCartFragment) : PillView.PillListener {
    override fun onPillClickListener(data: ActionItemData?, item: FilterObject.FilterItem) { }

    override fun onAppliedPillClicked(item: FilterObject.FilterItem) { }

    override fun onSuggestedPillClicked(item: FilterObject.FilterItem) {
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(item)
        item.isApplied = true
        item.setSelected(true)

        fragment.viewModel?.run {
            val data = cartLocationEvent.value

            data?.filterData?.railFilters?.forEach {
                // Matching uses equals. The rail pill equal to the tapped one becomes applied and
                // every other one is cleared. For example, with rails A, B and C and B tapped,
                // they end as false, true, false.
                if(item == it) {
                    it.isApplied = item.isApplied
                } else {
                    it.isApplied = false
                }
            }

            // The same event object is reposted, even when it is null, so observers see the
            // changed applied flags.
            cartLocationEvent.postValue(data)
        }
        fragment.viewModel?.onCheckBoxGroupChanged(FilterRadioSnippetData(item.parentId,listOf(item)), true)
    }

    override fun onFilterPillClicked(currentScreen: String?, data: AtomicTrackingInteraction?) { }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) { }
}
