/*
 * Builds flat analytics attribute maps from widget metadata and turns the tracking payload
 * attached to a UI interaction into a single tracked event. parseSnippetTrackingMeta reads only
 * the first TrackingData of the interaction and prefers the commons payload over the legacy one.
 * sendTrackingEvent merges the parent maps, the caller's extras, the child maps and the
 * interaction entries matching the key into one event map, where later puts overwrite earlier
 * ones. The entry-source maps it gathers replace the shared EntrySourceDefaults.defaultEntrySource
 * before the event is sent.
 */
package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceDefaults
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData

object WidgetTrackingHelper {

    /**
     * Keys get the "child_widget_" or "widget_" prefix depending on isChild, but
     * "minimum_time_between_impressions" is never prefixed. A null widgetMeta still yields every
     * key, each with a null value.
     */
    fun buildWidgetMap(widgetMeta: WidgetMeta?, isChild: Boolean): HashMap<String, Any?> {
        val prefix = if (isChild) "child_widget_" else "widget_"
        return hashMapOf<String, Any?>(
            prefix + "id" to widgetMeta?.id,
            prefix + "name" to widgetMeta?.name,
            prefix + "title" to widgetMeta?.title,
            prefix + "position" to widgetMeta?.position,
            prefix + "variation_id" to widgetMeta?.variationId,
            prefix + "revision_id" to widgetMeta?.revisionId,
            "minimum_time_between_impressions" to widgetMeta?.impressionInterval
        ).also {
            // Custom data is copied last, so a custom key named for example "widget_id" replaces
            // the value built above.
            widgetMeta?.customData?.forEach { (key, value) ->
                it[key] = value
            }
        }
    }

    /**
     * Holds the same six fields as buildWidgetMap, without the impression interval or custom data,
     * under "entry_source_child_" or "entry_source_" prefixes.
     */
    fun buildEntrySourceMap(widgetMeta: WidgetMeta?, isChild: Boolean): HashMap<String, Any?> {
        val prefix = if (isChild) "entry_source_child_" else "entry_source_"
        return hashMapOf<String, Any?>(
            prefix + "id" to widgetMeta?.id,
            prefix + "name" to widgetMeta?.name,
            prefix + "title" to widgetMeta?.title,
            prefix + "position" to widgetMeta?.position,
            prefix + "variation_id" to widgetMeta?.variationId,
            prefix + "revision_id" to widgetMeta?.revisionId
        )
    }

    /**
     * Only the first list element is checked. A null or empty list, or a first element with
     * neither payload key, gives false.
     */
    fun hasTrackingPayload(trackingDataList: List<TrackingData?>?): Boolean {
        val commonsJson = trackingDataList?.let { CommonExtensions.getOrNull(0, it) }
            ?.eventNames?.getPayload("calvizo_commons_tracking")
        val calvizoJson = trackingDataList?.let { CommonExtensions.getOrNull(0, it) }
            ?.eventNames?.getPayload("calvizo_tracking")

        return commonsJson != null || calvizoJson != null
    }

    fun sendTrackingEvent(
        interactionData: AtomicTrackingInteraction?,
        key: String?,
        additionalTrackingMap: HashMap<String, Any?>?
    ) {
        // When no payload parses, nothing is tracked and the default entry source is left
        // unchanged.
        val snippetTrackingMeta = parseSnippetTrackingMeta(interactionData) ?: return

        val eventMap: HashMap<String, Any?> = HashMap()
        val defaultSourceMap: HashMap<String, Any?> = HashMap()

        // The merge order sets precedence: parent widget, click and common maps, then caller
        // extras, then the child maps, then matching child interactions and finally matching
        // parent interactions. Each step overwrites same-named keys from earlier steps.
        eventMap.putAll(snippetTrackingMeta.parentMeta?.widgetMeta ?: HashMap())
        eventMap.putAll(snippetTrackingMeta.parentMeta?.clickMap ?: HashMap())
        eventMap.putAll(snippetTrackingMeta.parentMeta?.commonAttributes ?: HashMap())

        // Child entry-source entries are put after the parent ones, so the child wins on a shared
        // key.
        defaultSourceMap.putAll(snippetTrackingMeta.parentMeta?.entrySourceMap ?: HashMap())
        eventMap.putAll(additionalTrackingMap ?: HashMap())

        snippetTrackingMeta.childMeta?.let {
            eventMap.putAll(it.clickMap ?: HashMap())
            eventMap.putAll(it.widgetMeta ?: HashMap())
            eventMap.putAll(it.commonAttributes ?: HashMap())

            defaultSourceMap.putAll(it.entrySourceMap ?: HashMap())

            it.interactionsMap?.forEach { (k, v) ->
                if (k == key) {
                    eventMap.putAll(v.orEmpty())
                }
            }
        }

        // Parent interactions are applied after the child ones, so for the same key and attribute
        // the parent's value ends up in the event.
        snippetTrackingMeta.parentMeta?.interactionsMap?.forEach { (k, v) ->
            if (k == key) {
                eventMap.putAll(v.orEmpty())
            }
        }

        // The default entry source is replaced even when no event is sent. An event is tracked
        // only if the map holds "event_name". A non-String value there throws ClassCastException,
        // which is caught and passed to the library delegate like any failure from track.
        try {
            EntrySourceDefaults.defaultEntrySource = defaultSourceMap
            eventMap["event_name"]?.let {
                AnalyticsManager.track(ErrorEvent(it as String, eventMap))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    fun sendTrackingEventWithDefaults(
        interactionData: AtomicTrackingInteraction?,
        key: String? = null
    ) {
        sendTrackingEvent(interactionData, key, null)
    }

    /**
     * Returns null for a null interaction, an empty list, or no payload under either key. When
     * both payloads are present, the commons one is used and the legacy one is ignored.
     */
    fun parseSnippetTrackingMeta(interactionData: AtomicTrackingInteraction?): SnippetTrackingMeta? {
        val commonsKitPayload = interactionData?.trackingDataList?.let { CommonExtensions.getOrNull(0, it) }?.eventNames
            ?.getPayload("calvizo_commons_tracking")
        val legacyPayload = interactionData?.trackingDataList?.let { CommonExtensions.getOrNull(0, it) }?.eventNames
            ?.getPayload("calvizo_tracking")

        // The commons payload carries only the parent meta; the legacy one carries the whole meta
        return if (commonsKitPayload != null) {
            SnippetTrackingMeta(
                GsonHelper.fromJson(commonsKitPayload, BaseTrackingData::class.java, "QuickDelivery")
            )
        } else if (legacyPayload != null) {
            GsonHelper.fromJson(legacyPayload, SnippetTrackingMeta::class.java, "QuickDelivery")
        } else {
            null
        }
    }
}
