/*
 * Connects the order tracking SDK to Jumbo analytics logging. initialize needs
 * OrderTrackingSDK.application to be set beforehand. It builds a PingRecord from its arguments
 * plus device and network details and sends it off the calling thread. submitTextPayload passes
 * tracking text fields on to JumboTableUtils.
 */
package com.application.zomato.ordertracking

import android.os.Build
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.PingRecord
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK

object CrystalSdkInitializer : TextPayloadListener {

    /**
     * Logs a ping event with device and network details to Jumbo.
     */
    fun initialize(
            pingId: String,
            pingStatus: String?,
            latitude: Double?,
            longitude: Double?,
        rejectionReason: String?,
    ) {
        // A null application makes the !! throw; the exception is logged and replaced by an
        // InitializationException, so nothing is sent.
        val app = try {
            OrderTrackingSDK.application!!
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            throw(InitializationException("Initialize Order Tracking SDK in Application Class"))
        }

        val ping = PingRecord.Builder().apply {
            this.pingId = pingId
            this.latitude = latitude
            this.longitude = longitude
            this.pingStatus = pingStatus
            // A missing rejection reason is stored as an empty string, not null.
            this.rejectionReason = rejectionReason ?: ""
            this.service = "consumer_app"
            // Manufacturer and model are joined with no separator, so "Google" and "Pixel 7" give
            // "GooglePixel 7".
            deviceName = Build.MANUFACTURER + Build.MODEL
            osVersion = Build.VERSION.SDK_INT.toString()
            networkType = NetworkUtils.getConnectionType(app)
            networkOperator = NetworkUtils.getCarrierName(app)
        }.build()

        // Sending runs on the tracker executor, so initialize returns before the payload goes out;
        // any error there is logged and never reaches the caller.
        JumboLogger.tracker.execute {
            try {
                JumboLogger.sendPayload("ping_tracking", null, EventJsonMapper.locationPingToJson(ping, JumboLogger.host))
            } catch (e: Throwable) {
                JumboLogger.logError(e)
            }
        }
    }

    @Suppress("LongParameterList")
    override fun submitTextPayload(
        actionId: String?,
        type: String?,
        entityId: String?,
        key: String?,
        value: String?,
        eventType: String?,
        reason: String?,
        serviceType: String?,
        appType: String?,
        latLng: String?,
    ) {
        // Each null argument becomes an empty string, so the helper always receives ten non-null
        // values.
        JumboTableUtils.sendTrackingEvent(
            actionId.orEmpty(),
            type.orEmpty(),
            entityId.orEmpty(),
            key.orEmpty(),
            value.orEmpty(),
            eventType.orEmpty(),
            reason.orEmpty(),
            serviceType.orEmpty(),
            appType.orEmpty(),
            latLng.orEmpty()
        )
    }
}
