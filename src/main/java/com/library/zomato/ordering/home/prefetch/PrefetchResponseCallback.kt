/*
 * Handles the result of one prefetch search request for a tab path. On failure it drops the path
 * from the helper's pending requests and logs a failed "pre_loaded" event. On success it rebuilds
 * the path the response belongs to, stores the response under a new unique id only when that path
 * matches the requested one, and then clears the pending entry.
 */
package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.ResponseCallback

class PrefetchResponseCallback(private val helper: HomeListPrefetchHelper, private val tadId: String, private val resultModel: PrefetchedResultModel?, isNewFilterAdded: Boolean) :
    ResponseCallback<Any?> {
    override fun onFailure(error: Throwable?) {
        helper.pendingRequests.remove(tadId)
        helper.tracker.trackEvent(tadId, "pre_loaded", uniqueId = "", uniqueName = resultModel?.resultUniqueId, status = "failure")
    }

    override fun onSuccess(response: Any?) {
        val searchResponse = response as SearchAPIResponse
        val completeIds = ArrayList<String>()
        if (searchResponse.tabsData?.isNotEmpty() == true) {
            searchResponse.tabsData?.forEach {
                // A null tab id adds an empty string, so a path such as "a->->c" keeps each tab in
                // its place.
                completeIds.add(it?.resultTabId ?: "")
            }
        }
        // Joins the tab ids of the response into a "a->b->c" path
        var responseTadId = ""
        completeIds.forEachIndexed { index, s ->
            responseTadId += if (index == 0) {
                s
            } else {
                "->$s"
            }
        }
        // A single tab id overrides the joined path; tabs "a","b" give "a->b", but a tabData id
        // "c" makes it "c".
        if (searchResponse.tabData?.resultTabId != null) {
            responseTadId = searchResponse.tabData?.resultTabId ?: responseTadId
        }
        // The match ignores case; a response for another path is not stored, yet its request still
        // leaves the pending set below.
        if (tadId.equals(responseTadId, ignoreCase = true)) {
            val uniqueId = helper.generateUniqueId()
            helper.storeSearchResponse(tadId, searchResponse, true, RequestType.PRE_FETCH, resultUniqueId = uniqueId)
            helper.tracker.trackEvent(tadId, "pre_loaded", uniqueId = uniqueId, uniqueName = resultModel?.resultUniqueId, status = "success")
        }
        helper.pendingRequests.remove(tadId)
    }
}
