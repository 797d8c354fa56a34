/*
 * Forwards search-related LiveData values from ConfirmLocationFragment, one source per instance
 * chosen by caseIndex. Selected locations, search text and reset requests go to the fragment's
 * viewModel; search start configs go to the listener itself; bounds, secondary button and header
 * message go to the listener's locationSearchViewModel.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.ui.atomiclib.data.button.ButtonData

// One class serves several observers of the fragment; caseIndex picks the LiveData being handled.
class ConfirmLocationSearchObserver2(val fragment: ConfirmLocationFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            0 -> {
                return with(fragment) {
                    (data as ZomatoLocation?)?.let {
                        with(viewModel) {
                            onLocationSelected(it)
                        }
                    }
                    Unit
                }
            }
            1 -> {
                return with(fragment) {
                    (data as LocationSearchActivityStarterConfig?)?.let {
                        listener?.get()?.startLocationSearch(it)
                    }
                    Unit
                }
            }
            2 -> {
                return with(fragment) {
                    // Only an exact true resets the map; false, null or any other value does
                    // nothing.
                    if (data == true) {
                        viewModel.resetMap()
                    }
                    Unit
                }
            }
            3 -> {
                return with(fragment) {
                    (data as String?)?.let {
                        viewModel.setSearchText(it)
                    }
                    Unit
                }
            }
            4 -> {
                return with(fragment) {
                    // Null bounds, button data and header messages, here and in the following
                    // branches, are forwarded unchanged.
                    listener?.get()?.locationSearchViewModel?.setMapBounds(data as LatLngBounds?)
                    Unit
                }
            }
            5 -> {
                return with(fragment) {
                    listener?.get()?.locationSearchViewModel?.setSecondaryButtonData(data as ButtonData?)
                    Unit
                }
            }
            else -> {
                return with(fragment) {
                    listener?.get()?.locationSearchViewModel?.setHeaderMessage(data as MessageData?)
                    Unit
                }
            }
        }
    }
}
