package com.library.zomato.ordering.dine.history.timeline.data

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the timeline page shows. hasMoreData 1 means more pages; the update* flags say which parts
 * a new model changes and are not carried over by copy().
 */
data class DineTimelinePageModel(
    val overlayData: NitroOverlayData,
    val pageHeaderData: ZTextData? = null,
    val items: List<UniversalRvData> = emptyList(),
    val hasMoreData: Int? = null,
    val requestType: RequestType = RequestType.NORMAL,
    val loadMoreRequestState: LoadMoreRequestState? = null
) {
    var updateNitroOverlayData: Boolean = false
    var updatePageHeader: Boolean = false
    var updateRvItems: Boolean = false
    var updateRequestType: Boolean = false
    var updateLoadMoreRequestStatus: Boolean = false
}
