/*
 * Routes values from several LiveData sources into the locationSearchViewModel reached through
 * listener, or into the fragment's own viewModel. Each instance handles one source fixed by
 * caseIndex, and onChanged casts data to the type that source carries.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.MapData

// One class serves several observers of the fragment; caseIndex picks the LiveData being handled.
class ConfirmLocationMapObserver(val fragment: ConfirmLocationFragment, val caseIndex: Int) : Observer<Any?> {
    /**
     * Needed for the List<Nothing> cast in the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            // Case 0 ignores the value; any emission marks the search view model as
            // user-interacted.
            0 -> {
                return with(fragment) {
                    // If listener, its get() result or locationSearchViewModel is null, the chain
                    // does nothing, as in the other listener branches.
                    listener?.get()?.locationSearchViewModel?.setUserInteracted()
                    Unit
                }
            }
            1 -> {
                return with(fragment) {
                    with(viewModel) {
                        showPinLocationInfo(data as PinLocationInfo?)
                    }
                    Unit
                }
            }
            // Cases 2 and 3 drop null values, while cases 1 and 4 and the last branch pass null on
            // to their setters.
            2 -> {
                return with(fragment) {
                    (data as ZLatLng?)?.let {
                        viewModel.setCenter(it)
                    }
                    Unit
                }
            }
            3 -> {
                return with(fragment) {
                    (data as AddressResultModel?)?.let {
                        listener?.get()?.locationSearchViewModel?.handleAddressResult(it)
                    }
                    Unit
                }
            }
            4 -> {
                return with(fragment) {
                    listener?.get()?.locationSearchViewModel?.setMapData(data as MapData?)
                    Unit
                }
            }
            5 -> {
                return with(fragment) {
                    listener?.get()?.locationSearchViewModel?.setSearching(false)
                    Unit
                }
            }
            else -> {
                return with(fragment) {
                    listener?.get()?.locationSearchViewModel?.setPoiList(data as List<Nothing>?)
                    Unit
                }
            }
        }
    }
}
