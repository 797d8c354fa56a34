/*
 * Describes one tab: its header data, the snippets it carries, an id, a click action and a mutable
 * selection flag. It also redeclares the tracking lists, the tracked flag and the two opt-out
 * checks from AtomicTrackingInteraction. It is Serializable, so items can go through Java
 * serialization.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

interface BaseTabSnippetItem : AtomicTrackingInteraction, Serializable {
    val tabData: TabSnippetItemTabData?

    val snippets: List<SnippetResponseData>?

    var isSelected: Boolean?

    val id: String?

    val clickAction: ActionItemData?

    override val appsEventMetaDataList: List<TrackingData>?

    override val trackingDataList: List<TrackingData>?

    override val firestoreTrackingList: List<TrackingData>?

    override val cleverTapTrackingDataList: List<TrackingData>?

    override val appsFlyerTrackingDataList: List<TrackingData>?

    override var isTracked: Boolean

    override fun disableImpressionTracking(): Boolean

    override fun disableClickTracking(): Boolean
}
