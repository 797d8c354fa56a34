/*
 * Gson model for one sub-tab of a tabbed page that fills the SubTabProvider contract with titles,
 * icons, search parameters, images, snippets and API call data. Most fields come from JSON keys.
 * The rest default to null or false and are set or left alone in code. The page type is kept as
 * raw text and turned into a PageTypeEnum each time it is read.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

class Subtab : BaseTrackingData(), SubTabProvider {

    @SerializedName("title")
    @Expose
    override var title: String = ""

    @SerializedName("icon")
    @Expose
    override var icon: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("search_params")
    @Expose
    override var subTabParams: HashMap<String, String>? = null

    @SerializedName("search_post_body_params")
    @Expose
    override var searchPostBodyParams: String? = null

    @SerializedName("page_type")
    @Expose
    override var pageType: String? = null

    @SerializedName("generic_params")
    @Expose
    var genericParams: String? = null

    @SerializedName("should_hide_search")
    @Expose
    override var shouldHideSearch: Boolean? = null

    var shouldShowGoldToggle: Boolean? = false

    override var isSelected: Boolean? = null

    @SerializedName("right_image_data")
    @Expose
    override var rightImageData: ImageData? = null

    @SerializedName("left_image_data")
    @Expose
    override var leftImageData: ImageData? = null

    override var queryParams: HashMap<String, String>? = null

    @SerializedName("extra_data")
    @Expose
    override var extraData: ExtraData? = null

    @SerializedName("snippets")
    @Expose
    override val snippets: List<SnippetResponseData>? = null

    @SerializedName("search_bar_object")
    @Expose
    override val searchBarData: SearchBarData? = null

    @SerializedName("api_data")
    @Expose
    override var apiData: ApiCallActionData? = null

    @SerializedName("guided_tour")
    @Expose
    val guidedTour: GuidedTour? = null

    override val id: String? = null

    override val clickAction: ActionItemData? = null

    override val subTabConfig: TabConfig? = null

    @SerializedName("bg_image")
    @Expose
    override val pageImage: ImageData? = null

    /**
     * Computed on every read. valueOf must match an enum constant name exactly, and a null
     * pageType becomes "" so it also throws. In both cases the catch returns PAGE_INVALID, so
     * "foo" gives PAGE_INVALID.
     */
    override val pageTypeEnum: PageTypeEnum? get() = try {
        PageTypeEnum.valueOf(pageType ?: "")
    } catch (e: IllegalArgumentException) {
        PageTypeEnum.PAGE_INVALID
    }

    override val tabData: TabSnippetItemTabData? = null

    @SerializedName("show_shimmer_on_search")
    @Expose
    override val shouldShowShimmerOnSearch: Boolean = false

    /**
     * Returns the track id from extraData, or "" when extraData or its trackId is null, so callers
     * always get a non-null string.
     */
    fun getTriggerIdentifier(): String = extraData?.trackId ?: ""
}
