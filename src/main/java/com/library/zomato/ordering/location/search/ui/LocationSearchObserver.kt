/*
 * Applies view-model updates to the location search fragment, with one branch per instance chosen
 * by the integer given at construction. 0 diffs and swaps the result list, 1 toggles the progress
 * view, 2 changes the user location, 3 passes a chosen address to the fragment's view model, and 4
 * forwards footer data. Any other value passes a map footer to the fragment's callbacks. Each
 * branch casts the payload, so the observed stream's type must match the chosen integer.
 */
package com.library.zomato.ordering.location.search.ui

import androidx.lifecycle.Observer
import android.view.View
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchDiffCallback
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.KeyboardPaddingHelper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

class LocationSearchObserver(private val fragment: LocationSearchFragment,
                             private val observerType: Int) : Observer<Any?> {

    companion object {
        private const val DATA_SET = 0
        private const val LOADING_STATE = 1
        private const val SET_LOCATION = 2
        private const val SET_ADDRESS = 3
        private const val SET_FOOTER = 4
    }

    override fun onChanged(data: Any?) {
        when (observerType) {
            DATA_SET -> {
                // This is a non-null cast, so a null payload throws here.
                val curatedData = data as CuratedData
                // With no adapter, the diff runs against an empty list and its result is thrown
                // away. The old rows are copied, because the adapter's list is refilled below.
                val oldItems = ArrayList(fragment.recyclerAdapter?.items ?: ArrayList())
                val newItems = ArrayList(curatedData.list)
                // The diff runs on the observer's thread before the adapter changes. Example: old
                // rows [A, B] and new rows [B, C] give a removal of A and an insertion of C, as
                // LocationSearchDiffCallback judges them.
                val diffResult = DiffUtil.calculateDiff(LocationSearchDiffCallback(oldItems, newItems))
                fragment.recyclerAdapter?.let { adapter ->
                    adapter.items.clear()
                    adapter.items.addAll(newItems)
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
                if (curatedData.scrollToTop) {
                    // Posting defers the scroll until after the layout queued by the update.
                    fragment.binding.recyclerView.post { fragment.binding.recyclerView.scrollToPosition(0) }
                }
            }
            LOADING_STATE -> {
                val isLoading = data as Boolean?
                if (isLoading != null && fragment.isAdded) {
                    fragment.binding.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
                    if (isLoading) {
                        KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    }
                }
            }
            SET_LOCATION -> {
                val location = data as ZomatoLocation?
                if (location != null) {
                    // Falls back to an empty source when the starter config has none.
                    val source = fragment.config?.source?.source ?: ""
                    LocationController.getInstance().changeUserLocation(location, null, source, false)
                }
            }
            SET_ADDRESS -> {
                val model = data as AddressResultModel?
                if (fragment.isAdded && model != null) {
                    fragment.viewModelRef?.get()?.onAddressSelected(model)
                }
            }
            // The safe calls skip the cast when no view model is reached; otherwise a null payload
            // fails this non-null cast.
            SET_FOOTER -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setFooterData(data as FooterData)
            else -> fragment.callbacksRef?.get()?.onAddressSelected(data as LocationMapFooter?)
        }
    }
}
