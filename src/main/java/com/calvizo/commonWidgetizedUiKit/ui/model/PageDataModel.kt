/*
 * Turns a CwBasePageResponse into a PageResponse by walking its snippets once, at construction.
 * Each snippet with non-null data adds that data to items and its layoutDetails, which may be
 * null, to layoutDetails, so the two lists stay index-aligned. Snippets without data are dropped
 * from both lists.
 */
package com.calvizo.commonWidgetizedUiKit.ui.model

import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.ui.data.PageContent
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PageDataModel(response: CwBasePageResponse) : PageContent {

    private val dataList = ArrayList<UniversalRvData>()
    private val layoutDetailsList = ArrayList<Any?>()

    init {
        val resp = response.response
        resp?.snippets?.forEach {
            if (it.data != null) {
                val trackingData = it.tracking
                val uvData = it.data
                // Tracking is attached only when the snippet has tracking and its data is a
                // BaseTrackingData; any other data is still added, but with no tracking list.
                if (uvData != null && trackingData != null) {
                    if (uvData is BaseTrackingData) {
                        // Snippet tracking is serialized once. The same JSON is used as the event
                        // data and as the calvizo_commons_tracking extra.
                        val trackingJson = GsonHelper.toJson(trackingData, "QuickDelivery")
                        val event = TrackingData.EventNames(
                            extras = hashMapOf(
                                "calvizo_commons_tracking" to trackingJson
                            ))
                        // This assignment replaces any tracking list the data already had with
                        // this single entry.
                        uvData.trackingDataList = listOf(TrackingData(
                            payload = trackingJson,
                            eventNames = event))
                    }
                }
                uvData?.let { it1 -> dataList.add(it1) }
                layoutDetailsList.add(it.layoutDetails)
            }
        }
    }

    override val items: List<UniversalRvData>
        get() = dataList
    override val layoutDetails: ArrayList<Any?>
        get() = layoutDetailsList

    /**
     * Pagination is always null, so this model exposes no next-page information.
     */
    override val pagination: Pagination?
        get() = null

}
