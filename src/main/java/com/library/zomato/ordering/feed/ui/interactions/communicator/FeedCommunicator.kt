package com.library.zomato.ordering.feed.ui.interactions.communicator

import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import java.util.ArrayList

/**
 * Implementers must also provide every FeedInteractionListener method, since this interface
 * extends it.
 */
interface FeedCommunicator : FeedInteractionListener {

    fun trackImpressions(id: String?, trackingData: List<TrackingData?>?)
    fun showNextPageSheet(data: NextPageActionSheetData?)
    /**
     * params is a star-projected list, so elements must be cast after a type check.
     */
    fun showItemList(position: Int, params: ArrayList<*>?)
    fun refreshFeed()
    fun openDeepLink(actionLink: String?, clickEventType: String?, source: String?)
}
