/*
 * Models the top-level master API response, with nullable sections that Gson fills by key for the
 * page header, navigation, snippets, tabs and restaurant metadata. Being a data class, it compares
 * and copies by every constructor property.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class MasterApiResponseData(
    var selectedTabId: String? = null,

    @SerializedName("page_header")
    @Expose
    val pageHeaderData: PageHeaderData? = null,

    @SerializedName("media_carousel")
    @Expose
    var mediaCarouselData: CarouselData? = null,

    @SerializedName("navigation_actions")
    @Expose
    var navigationActions: NavigationActions? = null,

    @SerializedName("navigation_header")
    @Expose
    var navigationHeader: NavigationHeader? = null,

    @SerializedName("top_snippets")
    @Expose
    var topSnippets: List<SnippetResponseData>? = null,

    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null,

    @SerializedName("tabs_meta_data")
    @Expose
    var tabsMetadata: TabsMetadata? = null,

    @SerializedName("meta_data")
    @Expose
    var resMetadata: RestaurantMetaData? = null,

    @SerializedName("master_postback_params")
    @Expose
    var masterPostbackParams: String? = null,

    @SerializedName("orp_config")
    @Expose
    var orpConfig: OrpConfig? = null
) : Serializable
