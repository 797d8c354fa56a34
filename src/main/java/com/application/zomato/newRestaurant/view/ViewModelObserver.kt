/*
 * Reacts to observed values for a ResMenuCartActivity. kind 0 ignores the value and logs
 * "InvalidCacheUsedEvent" with the activity's class name; any other kind replaces the matching
 * universalAdapter row with the new item.
 */
package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ViewModelObserver(val activity: ResMenuCartActivity, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> {
                val clsName = activity.javaClass.canonicalName
                val trackingEvent = CustomEventMetric.newTrackingEvent().apply {
                    this.eventName = "InvalidCacheUsedEvent"
                    this.eventValue = clsName
                }
                JumboLogger.logEvent(trackingEvent.build())
            }

            else -> {
                // The value must be a non-null UniversalRvData or the cast throws; one that is not
                // Identifiable changes nothing.
                val item = data as UniversalRvData
                (item as? Identifiable)?.let { identifiableItem ->
                    val index = activity.universalAdapter?.items?.indexOfFirst {
                        (it as? Identifiable)?.id?.takeIf { it.isNotEmpty() }
                            ?.equals(identifiableItem.id, ignoreCase = false) == true
                    } ?: -1
                    if (index != -1) {
                        activity.universalAdapter?.setItem(index, item)
                    }
                }
            }
        }
    }
}
