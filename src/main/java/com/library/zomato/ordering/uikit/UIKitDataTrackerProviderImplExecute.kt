/*
 * Sends UI tracking entries to one analytics destination, chosen by flags in a fixed priority:
 * CleverTap, then AppsFlyer, then Firestore, otherwise Jumbo. For each entry it picks the event
 * payload for the given type. It merges the common payload and then that payload into a fresh map,
 * adds app-side entries where the destination uses them, and dispatches the event. A null list
 * returns at once, and entries without a payload are skipped.
 */
package com.library.zomato.ordering.uikit

import com.google.android.play.core.assetpacks.h1
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import java.util.HashMap

internal fun executeTracking(
    trackingDatatList: List<TrackingData>?,
    type: String,
    isClevertap: Boolean,
    isAppsFlyer: Boolean,
    isFirestore: Boolean,
    appSideHashMap: Map<String?, Any?>?,
    appSideHashMapForCleverTap: Map<String?, Any?>?,
    appSideHashMapForAppsFlyer: Map<String?, Any?>?
) {
    if (trackingDatatList == null) return
    for (trackingData in trackingDatatList) {
        var eventPayload: String? = null
        // "tap" reads click and "impression" reads impression, while "served" and any other type
        // are looked up by name; for example, type "view" calls getPayload("view").
        eventPayload = when (type) {
            "served" -> trackingData.eventNames?.getPayload("served")
            "tap" -> trackingData.eventNames?.click
            "impression" -> trackingData.eventNames?.impression
            else -> {
                trackingData.eventNames?.getPayload(type)
            }
        }
        // A null or empty payload skips the entry, so an entry with no matching event sends
        // nothing.
        if (eventPayload.isNullOrEmpty()) continue
        val commonPayload = trackingData.commonPayload ?: ""

        // Only the first true flag is used, so isClevertap wins even if isAppsFlyer or isFirestore
        // is also true.
        if (isClevertap) {
            // CLEVERTAP POST PROCESSING
            val mp: HashMap<String?, Any?> = java.util.HashMap()
            TrackingPayloads.utils.mergeJsonInto(commonPayload, mp)
            TrackingPayloads.utils.mergeJsonInto(eventPayload, mp)
            TrackingPayloads.utils.putNonEmptyEntries(mp, appSideHashMapForCleverTap)
            // The event name comes from the merged "ename" key; if that is not a String, nothing
            // is sent for this entry.
            val eventName = mp["ename"] as? String
            if (eventName != null) {
                // CLEVERTAP
                val eventCleverTap = CleverTapTracker.createEvent(eventName)
                // ename is removed so it is not also sent as an event property.
                mp.remove("ename")
                eventCleverTap.addProperties(mp)
                CleverTapUtils.sendEvent(eventCleverTap)
            }
        } else if (isAppsFlyer) {
            // APPSFLYER POST PROCESSING
            val mp: MutableMap<String?, Any?> = HashMap()
            TrackingPayloads.utils.mergeJsonInto(commonPayload, mp)
            TrackingPayloads.utils.mergeJsonInto(eventPayload, mp)
            TrackingPayloads.utils.putNonEmptyEntries(mp, appSideHashMapForAppsFlyer)
            val eventName = mp["ename"] as? String
            if (eventName != null) {
                mp.remove("ename")
                val appsFlyerAnalyticEvent = AnalyticEvent.Builder().setAppsflyer(true)
                    .setEventName(eventName).setEventData(mp)
                    .build()
                h1.g.registerCallback(appsFlyerAnalyticEvent)
            }
        } else if (isFirestore) {
            // FIRESTORE POST PROCESSING
            val mp: MutableMap<String?, Any?> = HashMap()
            // Unlike the other branches, Firestore events get no app-side entries.
            TrackingPayloads.utils.mergeJsonInto(commonPayload, mp)
            TrackingPayloads.utils.mergeJsonInto(eventPayload, mp)
            val eventName = mp["ename"] as? String
            if (eventName != null) {
                mp.remove("ename")
                val firestoreAnalyticEvent = AnalyticEvent.Builder().setFirestore(true)
                    .setEventName(eventName).setEventData(mp)
                    .build()
                h1.g.registerCallback(firestoreAnalyticEvent)
            }
        } else {
            // DEFAULT POST PROCESSING
            val tableName = trackingData.tableName
            // Default events need a table name, and entries without one are skipped.
            if (tableName.isNullOrEmpty()) continue
            val mp: HashMap<String?, Any?> = java.util.HashMap()
            TrackingPayloads.utils.mergeJsonInto(commonPayload, mp) // Prepend
            TrackingPayloads.utils.mergeJsonInto(eventPayload, mp)
            TrackingPayloads.utils.putNonEmptyEntries(mp, appSideHashMap)
            // The "jevent" table goes through buildEvent and logEvent, while any other table is
            // logged as a map event under its own name.
            if (tableName == "jevent") JumboLogger.logEvent(
                UIKitDataTrackerProviderImpl.buildEvent(mp as Map<String, Any?>)
            ) else JumboLogger.logMapEvent(tableName, null, mp)
        }
    }
}
