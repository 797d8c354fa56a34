/*
 * Models the server's master response for a restaurant ordering page: header, carousel,
 * navigation, snippets, tabs, menu, promo, template configs, error state and bottom buttons. Gson
 * fills each property from its serialized key, while selectedTabId has no annotations and is set
 * by calling code rather than read from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can use, so keys missing from the JSON stay null. Where Gson excludes fields without
 * Expose, selectedTabId is neither read nor written. With Java serialization, any nested value
 * that is set must itself be serializable, or writing the object throws.
 */
data class MasterApiResponseDataV2(
        var selectedTabId: String? = null,

        @field:Expose
        @field:SerializedName("page_header")
        val pageHeaderData: PageHeaderData? = null,

        @Expose
        @SerializedName("media_carousel")
        var mediaCarouselData: CarouselData? = null,

        @Expose
        @SerializedName("navigation_actions")
        var navigationActions: NavigationActions? = null,

        @Expose
        @SerializedName("navigation_header")
        var navigationHeader: NavigationHeader? = null,

        @Expose
        @SerializedName("top_snippets")
        var topSnippets: List<SnippetResponseData>? = null,

        @Expose
        @SerializedName("blocker_items")
        var blockerItems: List<BlockerItemData>? = null,

        @Expose
        @SerializedName("tabs_meta_data")
        var tabsMetadata: TabsMetadata? = null,

        @Expose
        @SerializedName("meta_data")
        var resMetadata: RestaurantMetaData? = null,

        @Expose
        @SerializedName("master_postback_params")
        var masterPostbackParams: String? = null,

        @Expose
        @SerializedName("orp_config")
        var orpConfig: OrpConfig? = null,

        @Expose
        @SerializedName("menu")
        var menuData: MenuDataV2? = null,

        @Expose
        @SerializedName("promo")
        var promoData: PromoDataV2? = null,

        @Expose
        @SerializedName("template_config")
        var templateConfigs: ArrayList<TemplateConfig>? = null,

        @Expose
        @SerializedName("auto_scroll_to_section")
        var autoScrollToSection: AutoScrollToSection? = null,

        @Expose
        @SerializedName("error_state_data")
        val errorStateData: ErrorStateData? = null,

        @Expose
        @SerializedName("child_page_snippets")
        var childPageSnippets: List<SnippetResponseData>? = null,

        @Expose
        @SerializedName("bottom_buttons")
        var bottomButtons: BottomButtons? = null

) : Serializable
