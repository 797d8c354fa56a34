/*
 * Logs tracking events for prefetched tab results. trackEvent reduces a tab path to one tab id
 * based on tabMode and finds the matching item in snippetItems. It then logs that item's payloads
 * for the event name, with unique id, name and status added. Nothing is logged until snippetItems
 * holds a matching item, so it must be filled before calls. trackDiscarded runs the same path with
 * a fixed event name and an empty status.
 */
package com.library.zomato.ordering.home.prefetch

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

class PrefetchTracker {
    var tabMode: String? = null
    var snippetItems:  ArrayList<BaseTabSnippetItem> = arrayListOf()

    fun trackEvent(tadId: String, eventName: String, uniqueId: String?, uniqueName: String?, status: String?) {
        var currentId = tadId
        var categoryId: Pair<String?, String?>? = null
        // Only a path with "->" and at least two parts gets a pair; "a->b->c" gives ("a","b"), and
        // later parts are ignored.
        if (currentId.indexOf("->").takeIf { it != -1 } != null) {
            val parts = currentId.split("->")
            if (parts.size > 1) {
                categoryId = Pair(ListUtils.getItemSafely(0, parts), ListUtils.getItemSafely(1, parts))
            }
        }
        // Tab mode "0" tracks against the first part of the path, others against the second
        currentId = if (tabMode == "0") {
            categoryId?.first ?: currentId
        } else {
            // Without a pair, other modes fall back to an empty id instead of the whole id.
            categoryId?.second ?: ""
        }
        // Only the first item whose id matches, ignoring case, is tracked.
        snippetItems.firstOrNull { it.id.equals(currentId, ignoreCase = true)}?.let { item ->
            item.trackingDataList?.forEach {
                it.eventNames?.getPayload(eventName)?.takeIf { it.isNotEmpty() }?.let { payload ->
                    val payloadMap: HashMap<String, Any?> = hashMapOf("ename" to eventName)
                    TrackingPayloads.mergeJsonInto(payload, payloadMap as HashMap<String, Any>)

                    // These keys are set after the merge, so they replace any same keys from the
                    // payload.
                    payloadMap["var4"] = uniqueId
                    // A null name becomes the text "null" here.
                    payloadMap["var5"] = uniqueName.toString()
                    payloadMap["var6"] = status
                    // "jevent" payloads are built into an event, while other tables get the map
                    // logged under their own name.
                    if (it.tableName == "jevent") {
                        JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(payloadMap))
                    } else {
                        JumboLogger.logMapEvent(it.tableName, null, payloadMap)
                    }
                }
            }
        }
    }

    fun trackDiscarded(tadId: String, uniqueId: String?, uniqueName: String?) {
        trackEvent(tadId, "pre_loaded_discarded", uniqueId, uniqueName, "")
    }
}
