/*
 * Applies result values to the search screen, with mode choosing the branch. Mode 0 passes a pair
 * of strings on as a no-location popup, 1 opens confirm location or dismisses, 2 removes an item
 * from the fragment's list adapter, 3 sets the location flow, and any other mode passes on a
 * lat-lng lookup response.
 */
package com.library.zomato.ordering.location.search.ui

import androidx.asynclayoutinflater.view.b
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.utils.ViewUtils

class SearchResultObserver(private val fragment: LocationSearchFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode) {
            0 -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setNoZomatoLocationPopup(value as Pair<String, String>)
            1 -> {
                val pair = value as Pair<ConfirmLocationFragment.InitModel?, *>?
                if (pair != null && fragment.isAdded) {
                    // A null init model means there is nothing to confirm, so the search is
                    // dismissed instead.
                    val initModel = pair.first
                    if (initModel != null) {
                        fragment.callbacksRef?.get()?.openConfirmLocation(initModel)
                    } else {
                        fragment.callbacksRef?.get()?.getSearchViewModel()?.triggerDismiss()
                    }
                    // Whichever path ran, a task built from the fragment and the pair is posted on
                    // the binding root's handler 200 ms later.
                    ViewUtils.getRootHandler(fragment.binding).postDelayed(b(fragment, 26, pair), 200L)
                }
            }
            2 -> {
                val item = value as RecyclerItem?
                if (item != null && fragment.isAdded) {
                    val adapter = fragment.recyclerAdapter
                    if (adapter != null) {
                        val index = adapter.items.indexOf(item)
                        // indexOf returns -1 for an item that is not in the list, so nothing is
                        // removed, and the upper bound keeps removeAt within itemCount.
                        if (index >= 0 && index < adapter.itemCount) {
                            adapter.removeAt(index)
                        }
                    }
                }
            }
            3 -> fragment.callbacksRef?.get()?.getSearchViewModel()?.locationFlow = value as LocationFlow
            else -> fragment.callbacksRef?.get()?.getSearchViewModel()?.setLocationFromLatLng(value as LocationFromLatLngResponse?)
        }
    }
}
