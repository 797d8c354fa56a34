/*
 * Runs the two config requests through a lazily created client and merges attributes from their
 * responses into the identification manager's custom backend attributes. The primary request
 * publishes the enabled features under one key, and only when the response reports success. The
 * secondary request publishes its backend analytics attribute map when both the response and the
 * map are non-null.
 */
package com.calvizo.calvizoCommonsCode.common.configCall

import com.calvizo.calvizoCommonsCode.common.models.LatLon
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import java.util.HashMap

/**
 * Fetches the primary and secondary config and hands their analytics attributes on.
 */
object ConfigCall {

    val configRepo by lazy { QuickDeliveryConfigClient() }
    //========================= config calls ================================
    suspend fun fetchPrimaryConfig(
        latLng: LatLon?,
    ) {
        // The coordinates travel in the header map, not as query values.
        val params = mutableMapOf<String, String>()

        val lat = latLng?.lat
        val lng = latLng?.lon

        // Both are needed: for example, a lat with a null lon sends no coordinate headers at all.
        if (lat != null && lng != null) {
            params.put("lat", lat)
            params.put("lon", lng)
        }


        val response = configRepo.service.getConsumerAppUpdate(
            params = params.toMap(),
            consumerAppAndroidVersion = HostAppState.getApiAppVersion()?.toString() ?: "",
            fetchNearestAddresses = false,
            prevLat = null,
            prevLon = null)

        // A null response, or an isSuccess that is false or null, leaves the attributes untouched.
        if (response?.isSuccess == true) {
            val customAttributes = HashMap<String, Any?>()
            customAttributes["segment_enabled_features"] = response.enabledFeatures
            // The null-valued entry is kept as before; the map is only read back as a whole.
            @Suppress("UNCHECKED_CAST")
            val attributes = customAttributes as Map<String, Any>
            IdentificationManager.customBackendAttributes.updateAttributes(attributes)
        }

    }

    suspend fun fetchSecondaryConfig(offersLastVisitTs: String) {
        val response = configRepo.service.getSecondaryData(
            offersLastVisitTs = offersLastVisitTs
        )
        if (response != null) {
            response.backendAnalyticsAttributes?.let {
                IdentificationManager.customBackendAttributes.updateAttributes(it)
            }
        }
    }
}
