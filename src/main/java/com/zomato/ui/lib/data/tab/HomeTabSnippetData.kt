/*
 * Holds one home tab's data as read from JSON, and implements SubTabProvider so shared tab code
 * can read it as a generic sub-tab. Only the annotated properties are tied to JSON keys. The page
 * type is kept as a raw string and turned into PageTypeEnum only when it is read.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Most properties are var, so a deserialized instance can be changed in place, for example
 * isSelected, isTracked or queryParams.
 */
data class HomeTabSnippetData(
    @SerializedName("page_type") @Expose
    override var pageType: String? = null,
    @SerializedName("search_params") @Expose
    override var subTabParams: HashMap<String, String>? = null,
    @SerializedName("extra_data") @Expose
    override var extraData: ExtraData? = null,
    @SerializedName("search_bar_object") @Expose
    override val searchBarData: SearchBarData? = null,
    @SerializedName("should_hide_search") @Expose
    override var shouldHideSearch: Boolean? = null,
    @SerializedName("show_shimmer_on_search") @Expose
    override val shouldShowShimmerOnSearch: Boolean = false,
    @SerializedName("search_post_body_params") @Expose
    override val searchPostBodyParams: String? = null,
    @SerializedName("api_data") @Expose
    override var apiData: ApiCallActionData? = null,
    @SerializedName("snippets") @Expose
    override val snippets: List<SnippetResponseData>? = null,
    override val title: String?,
    override val icon: String?,
    override val leftImageData: ImageData?,
    override val rightImageData: ImageData?,
    override val subTabConfig: TabConfig?,
    override val tabData: TabSnippetItemTabData?,
    override val id: String?,
    override val clickAction: ActionItemData?,
    override var isSelected: Boolean?,
    override val appsEventMetaDataList: List<TrackingData>?,
    override val appsFlyerTrackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList: List<TrackingData>?,
    override var isTracked: Boolean,
    override val trackingDataList: List<TrackingData>?,
    override var queryParams: HashMap<String, String>?,
    override val pageImage: ImageData? = null,
    override val firestoreTrackingList: List<TrackingData>?
) : SubTabProvider, Serializable {
    // This is a fixed answer: it returns false for every instance, so impression tracking is never
    // turned off here.
    override fun disableImpressionTracking(): Boolean = false

    // Like the method above, this always returns false, so click tracking is never turned off
    // here.
    override fun disableClickTracking(): Boolean = false

    // This is worked out again on every read, so a change to pageType shows up here at once.
    override val pageTypeEnum: PageTypeEnum
        get() = try {
            // valueOf needs the exact, case-sensitive name of a constant. A null pageType becomes
            // an empty name, which matches no constant.
            PageTypeEnum.valueOf(pageType ?: "")
        } catch (e: IllegalArgumentException) {
            // Any unknown or missing page type ends up here, so callers get a value and never an
            // exception.
            PageTypeEnum.PAGE_INVALID
        }
}
