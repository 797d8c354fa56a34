/*
 * Describes one sub-tab as a HomeTabConfigProvider. It re-declares that interface's page, API,
 * search, snippet, selection and tracking members, and adds a title, an icon, left and right
 * images and a TabConfig for the sub-tab.
 */
package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface SubTabProvider : HomeTabConfigProvider {
    /**
     * Members declared var here must have setters in every implementation, so callers can change
     * the page type, request data, selection, tracking flag, extra data and search visibility
     * after creation.
     */
    override var pageType: String?
    override var apiData: ApiCallActionData?
    override var queryParams: HashMap<String, String>?
    override var subTabParams: HashMap<String, String>?
    override val pageTypeEnum: PageTypeEnum?
    override val id: String?
    val title: String?
    override val tabData: TabSnippetItemTabData?
    val icon: String?
    override var isSelected: Boolean?
    override val searchPostBodyParams: String?
    override val snippets: List<SnippetResponseData>?
    override val searchBarData: SearchBarData?
    val leftImageData: ImageData?
    val rightImageData: ImageData?
    override var isTracked: Boolean
    override val shouldShowShimmerOnSearch: Boolean
    /**
     * Tracking data comes as one list per tracking channel, and each list may be null when a tab
     * sends none.
     */
    override val trackingDataList: List<TrackingData>?
    override val appsEventMetaDataList: List<TrackingData>?
    override val cleverTapTrackingDataList: List<TrackingData>?
    override val appsFlyerTrackingDataList: List<TrackingData>?
    override val firestoreTrackingList: List<TrackingData>?
    override fun disableImpressionTracking(): Boolean
    override fun disableClickTracking(): Boolean
    override val clickAction: ActionItemData?
    override var extraData: ExtraData?
    override var shouldHideSearch: Boolean?
    override val pageImage: ImageData?
    val subTabConfig: TabConfig?

}
