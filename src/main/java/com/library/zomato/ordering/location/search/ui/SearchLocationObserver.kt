/*
 * Relays values from the fragment's own view model to the search view model reached through its
 * callbacks, one kind of value per instance as picked by mode. Mode 0 passes on address results, 1
 * passes on load states, 2 sets header messages, 3 handles selected locations, and any other mode
 * triggers a clear. Branches 0, 1 and 3 check isAdded, so a detached fragment drops those values.
 */
package com.library.zomato.ordering.location.search.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.network.LoadState

class SearchLocationObserver(private val fragment: LocationSearchFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> {
                // Only the Pair itself is checked at runtime, since generic element types are
                // erased.
                val pair = value as Pair<AddressResultModel, ResultType>?
                if (fragment.isAdded && pair != null && pair.second == ResultType.EXTERNAL) {
                    fragment.callbacksRef?.get()?.getSearchViewModel()?.handleAddressResult(pair.first)
                }
            }
            1 -> {
                val pair = value as Pair<Int, LoadState?>?
                if (pair != null) {
                    val loadState = pair.second
                    if (loadState != null && fragment.isAdded) {
                        fragment.viewModelRef?.get()?.updateLoadState(loadState, pair.first)
                    }
                }
            }
            2 -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setHeaderMessage(value as MessageData?)
            3 -> {
                val pair = value as Pair<ZomatoLocation, ResultType?>?
                if (pair != null && fragment.isAdded) {
                    // INTERNAL and EXTERNAL results go to different search view model calls, and a
                    // null type is dropped.
                    when (pair.second) {
                        ResultType.INTERNAL -> fragment.callbacksRef?.get()?.getSearchViewModel()?.onLocationSelected(pair.first)
                        ResultType.EXTERNAL -> fragment.callbacksRef?.get()?.getSearchViewModel()?.selectLocation(pair.first)
                        else -> {}
                    }
                }
            }
            else -> fragment.callbacksRef?.get()?.getSearchViewModel()?.triggerClear()
        }
    }
}
