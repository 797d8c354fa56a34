/*
 * Holds one parsed page of search results, mapped from JSON keys by Gson annotations, with
 * tracking members inherited from BaseTrackingData. Results, header, footer, billboard and
 * sticky-bar content arrive as snippet payloads, alongside tab, filter, location and page-styling
 * data. Most properties have private setters, so only reflection during parsing or this class
 * itself can change them. blockerItems, pageConfig, the background color and gradient, and
 * tabFloatingViewData stay publicly writable. Nothing here computes or checks values: each
 * property keeps what the response held, or its initializer.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.snippets.SnippetResponseData

open class SearchAPIResponse : BaseTrackingData() {

    /**
     * Non-null with false as its initializer, so a response without has_more reads as having no
     * further pages.
     */
    @SerializedName("has_more")
    @Expose
    var hasMore: Boolean = false
        private set

    /**
     * Nullable page number, which stays null when the key is absent.
     */
    @SerializedName("page_index")
    @Expose
    var page_index: Long? = null
        private set

    @SerializedName("results")
    @Expose
    var results: List<SnippetResponseData>? = null
        private set

    /**
     * These parameters are kept as raw strings and are not parsed here. The V2 keys below are
     * separate fields, so either pair may be null on its own.
     */
    @SerializedName("previous_search_params")
    @Expose
    var previousSearchParams: String? = null
        private set

    @SerializedName("postback_params")
    @Expose
    var postBackParams: String? = null
        private set

    @SerializedName("previous_search_params_v2")
    @Expose
    var previousSearchParamsV2: String? = null
        private set

    @SerializedName("postback_params_v2")
    @Expose
    var postBackParamsV2: String? = null
        private set

    /**
     * This is a String, not a number, and the value is kept exactly as sent.
     */
    @SerializedName("total_results")
    @Expose
    var totalResults: String? = null
        private set

    @SerializedName("enable_as_auto_complete")
    @Expose
    var enableAutoCompleteOnAS: Boolean? = null
        private set

    @SerializedName("error_message")
    @Expose
    var errorMessage: TextData? = null
        private set

    @SerializedName("footer")
    @Expose
    var footerData: SnippetResponseData? = null
        private set

    @SerializedName("header_snippet")
    @Expose
    var headerSnippets: SearchHeaderData? = null
        private set

    @SerializedName("billboard_header_snippet")
    @Expose
    var billBoardHeaderSnippet: SnippetResponseData? = null
        private set

    @SerializedName("sticky_search_bar_snippet")
    @Expose
    var stickySearchBarData: SnippetResponseData? = null
        private set

    @SerializedName("searchbar_top_data")
    @Expose
    var searchBarTopData: SearchBarTopData? = null
        private set

    @SerializedName("search_bar")
    @Expose
    var searchBarData: SearchBarData? = null
        private set

    /**
     * There is no private setter, so code outside this class may replace the blocker list after
     * parsing.
     */
    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null

    @SerializedName("tooltips")
    @Expose
    var tooltips: MutableList<ToolTip>? = null
        private set

    @SerializedName("tab_data")
    @Expose
    var tabData: SearchTabData? = null
        private set

    /**
     * tabsData is a list that sits beside the single tabData above. Both are parsed, and nothing
     * here reconciles them.
     */
    @SerializedName("tabs_data")
    @Expose
    var tabsData: MutableList<SearchTabData>? = null
        private set

    @SerializedName("filter_info")
    @Expose
    var filterInfo: SearchData.FilterInfo? = null
        private set

    @SerializedName("location_info")
    @Expose
    var locationInfo: SearchData.LocationInfo? = null
        private set

    @SerializedName("search_id")
    @Expose
    var searchID: String? = null
        private set

    /**
     * Like blockerItems, this is publicly writable after parsing.
     */
    @SerializedName("page_config")
    @Expose
    var pageConfig: PageConfig? = null

    @SerializedName("page_dismiss_action")
    @Expose
    var pageDismissAction: ActionItemData? = null
        private set

    @SerializedName("hide_search_icon")
    @Expose
    var hideSearch: Boolean = false
        private set

    @SerializedName("add_bottom_dummy_space")
    @Expose
    var addBottomDummySpace: Boolean? = null
        private set

    @SerializedName("bg_color")
    @Expose
    var pageBgColorData: ColorData? = null

    @SerializedName("gradient")
    @Expose
    var pageBgGradient: GradientColorData? = null

    /**
     * Declared val, yet Gson fills it by reflection; without the key it stays false.
     */
    @SerializedName("show_elevation")
    @Expose
    val showElevation: Boolean? = false

    /**
     * The initializer copies showElevation while the object is being built, before parsing sets
     * any field, so it starts false. Only hide_gradient changes it, and a parsed show_elevation
     * value never flows into it.
     */
    @SerializedName("hide_gradient")
    @Expose
    val hideGradient: Boolean? = showElevation

    /**
     * Non-null flag like hasMore and hideSearch, so a missing key means false.
     */
    @SerializedName("show_toggle")
    @Expose
    var showToggle: Boolean = false
        private set

    @SerializedName("hide_footer")
    @Expose
    var hideFooter: Boolean? = null
        private set

    @SerializedName("show_aerobar")
    @Expose
    var showAeroBar: Boolean? = null
        private set

    @SerializedName("billboard_snippet")
    @Expose
    var bannerSnippet: SnippetResponseData? = null
        private set

    @SerializedName("header_data")
    @Expose
    var headerData: AutoSuggestionStateProviderData? = null
        private set

    @SerializedName("tab_floating_view")
    @Expose
    var tabFloatingViewData: TabFloatingViewData? = null

    @SerializedName("billboard_info")
    @Expose
    var billBoardData: SearchData.BillBoardInfo? = null
        private set
}
