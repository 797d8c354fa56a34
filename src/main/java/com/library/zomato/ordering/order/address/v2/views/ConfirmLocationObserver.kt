/*
 * Routes values from a LiveData into a ConfirmLocationFragment; the kind passed at construction
 * picks one branch per observer instance. onChanged casts the untyped value to the type its kind
 * expects, then hands it to the fragment (footer), to the fragment's view model (reverse geocode
 * result, pin visibility), or to the location search view model reached through fragment.listener.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData

class ConfirmLocationObserver(val fragment: ConfirmLocationFragment, val kind: Int) :
    Observer<Any?> {

    /**
     * 0, 1 : Footer data
     * 2 : Reverse geocode result
     * 3 : Search pin visibility
     * 4 : Snapping config
     * else : Message data
     */
    override fun onChanged(data: Any?) {
        // Kinds 0 and 1 take the same footer path. Every kind other than 0 to 4, including
        // negative ones, falls to the message branch.
        when (kind) {
            0 -> fragment.showFooter(data as FooterData)
            1 -> fragment.showFooter(data as FooterData)
            2 -> fragment.viewModel.onLocationResponse(data as LocationFromLatLngResponse?)
            3 -> fragment.viewModel.setPinVisible(data as Boolean)
            4 -> {
                val config = data as ZomatoLocation.SnappingConfig?
                fragment.listener?.get()?.locationSearchViewModel?.setSnappingConfig(config!!)
            }
            else -> fragment.listener?.get()?.locationSearchViewModel?.setFooterMessage(data as MessageData?)
        }
    }
}
