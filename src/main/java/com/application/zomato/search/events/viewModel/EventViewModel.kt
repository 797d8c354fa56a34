/*
 * Item view model for an event snippet: setItem stores the EventData, notifyChange refreshes the
 * binding, and the getters build display text from the stored event.
 */
package com.application.zomato.search.events.viewModel

import com.application.zomato.search.events.model.EventData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EventViewModel(val listener: EventClickListener?): RecyclerItemViewModel<Any?>() {
    var event : EventData? = null

    /**
     * Returns an empty string when there is no event or its distanceText is null or empty.
     */
    fun getDistanceSuffix() : String {
        val distanceText = event?.distanceText
        return if (distanceText.isNullOrEmpty()) "" else " | $ " + event?.distanceText
    }

    /**
     * Null unless the event has a restaurant with a locality; for example, locality "Bandra" with
     * distanceText "2 km" gives "Bandra | $ 2 km", and with no distance text gives just "Bandra".
     */
    fun getSubtitle(): String? {
        var subtitle: String? = null
        val restaurant = event?.restaurant
        if (restaurant != null) {
            val locality = restaurant.location?.locality
            if (locality != null) {
                subtitle = locality + getDistanceSuffix()
            }
        }
        return subtitle
    }

    override fun setItem(item:Any?) {
        // Any non-null item that is not an EventData makes this cast throw ClassCastException.
        event = item as EventData?
        notifyChange()
    }

    interface EventClickListener {
        fun onEventClicked(data: EventData)
    }
}
