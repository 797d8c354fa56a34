/*
 * Forwards aerobar marker updates to the saved cart listener from OrderingUtils, calling
 * onCartCleared when multi-cart is enabled and onCheckoutStarted otherwise. A companion helper
 * records an upload error as a custom tracking event.
 */
package com.application.zomato.app.utils

import com.application.zomato.db.UploadEntity
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.listeners.SavedCartListener
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarMarker

class AerobarListener : AeroBarMarker {
    override fun onMarkerUpdated() {
        // With no saved cart listener registered, the update is dropped.
        val listener: SavedCartListener? = OrderingUtils.savedCartListener
        if (AeroBarManager.isMultiCartEnabled()) {
            if (listener != null) {
                listener.onCartCleared()
            }
        } else if (listener != null) {
            listener.onCheckoutStarted()
        }
    }

    companion object {
        @JvmStatic
        fun logUploadError(message: String?, uploadEntity: UploadEntity) {
            // Any exception while building or sending the event is logged and not rethrown, so
            // callers never see it.
            try {
                val trackingEvent = CustomEventMetric.TrackingEvent()
                trackingEvent.eventName = "UPLOAD_ERROR"
                trackingEvent.reason = message
                trackingEvent.userId = uploadEntity.userId.toString()
                trackingEvent.timeStamp = uploadEntity.timeStamp.toString()
                trackingEvent.track()
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
            }
        }
    }
}
