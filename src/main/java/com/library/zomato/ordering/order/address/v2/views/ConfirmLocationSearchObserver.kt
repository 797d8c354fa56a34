/*
 * Forwards location-search values from a LiveData to ConfirmLocationFragment, to its view model,
 * or to the host listener, with the branch fixed by the kind given at construction. Each onChanged
 * call casts the untyped value to what its kind expects, so an observer may only be attached to a
 * stream of that type, or the cast throws. Calls made through the listener are skipped when the
 * listener, its referent or its search view model is null.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData

class ConfirmLocationSearchObserver(val fragment: ConfirmLocationFragment, val kind: Int) :
    Observer<Any?> {
    /**
     *
     * 0: Handling Autocomplete
     * 1: Secondary button data
     * 2: location name change
     * 3: Loading view
     * 4: Prompt Model
     * 5: Move to lat lng
     * else : updated location
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val config = t as LocationSearchActivityStarterConfig?
                fragment.listener?.get()?.startLocationSearch(config!!)
            }
            1 -> fragment.binding.buttonSecondary.setButtonData(t as ButtonData?)
            // The pair is cast without a check of its element types, which is why UNCHECKED_CAST
            // is suppressed above.
            2 -> fragment.viewModel.setLocationPair(t as Pair<String, String>)
            // A null value counts as not loading, since only an explicit true passes the
            // comparison.
            3 -> fragment.viewModel.setLoading((t as Boolean?) == true)
            4 -> {
                val model = t as UpdateLocationPromptFragment.LocationPromptInitModel?
                if (model != null) {
                    fragment.listener?.get()?.showLocationPrompt(model)
                }
            }
            5 -> fragment.listener?.get()?.locationSearchViewModel?.setMoveToLatLng(t as ZLatLng?)
            else -> {
                val location = t as ZomatoLocation?
                if (location != null) {
                    // A location without a latLng is ignored rather than clearing the search view
                    // model's position.
                    location.latLng?.let { fragment.listener?.get()?.locationSearchViewModel?.setLatLng(it) }
                }
            }
        }
    }
}
