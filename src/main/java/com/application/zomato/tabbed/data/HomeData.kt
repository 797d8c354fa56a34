/*
 * Holds a home response as Gson maps it from JSON. Every property starts as null and stays null
 * when its key is missing from the payload. Properties with a private setter can be read anywhere
 * but written only inside this class, so outside code gets their values only by parsing. The other
 * properties can still be changed by callers after parsing. The class is Serializable, but Java
 * serialization works only if every non-null property value is Serializable too.
 */
package com.application.zomato.tabbed.data

import com.application.zomato.appblocker.AppBlockerConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.LanguageData
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.restaurantkit.newRestaurant.data.MembershipDetails
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable
import java.util.HashMap

/**
 * Declares no constructor parameters, so all of its state lives in the mutable properties below.
 */
class HomeData : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subTitle: String? = null

    @SerializedName("tabs")
    @Expose
    var tabs: List<Tab>? = null

    @SerializedName("active_tab")
    @Expose
    var activeTab: String? = null

    /**
     * Gson writes this through reflection on the backing field, so the private setter does not
     * stop parsing from filling it.
     */
    @SerializedName("sdk")
    @Expose
    var sdk: AppBlockerConfig? = null
        private set

    @SerializedName("show_priority_tab")
    @Expose
    var showPriorityTab: Boolean? = null
        private set

    /**
     * Nullable Int, so a missing api_time_ms stays null instead of reading as zero.
     */
    @SerializedName("api_time_ms")
    @Expose
    var apiTimeMs: Int? = null
        private set

    @SerializedName("location")
    @Expose
    var location: ZomatoLocation? = null

    @SerializedName("language_data")
    @Expose
    var languageData: List<LanguageData>? = null
        private set

    @SerializedName("lang_bottom_sheet_delay")
    @Expose
    var languageDismissDelay: Long? = null
        private set

    /**
     * Keyed by the field names of the JSON object, and as a HashMap it keeps no order among its
     * entries.
     */
    @SerializedName("search_deeplinks")
    @Expose
    var searchDeeplinks: HashMap<String, String>? = null

    @SerializedName("cashless_data")
    @Expose
    var cashlessData: CashlessData? = null
        private set

    /**
     * Gson builds this map from the JSON object under voice_button_config, with one MicOptions for
     * each key.
     */
    @SerializedName("voice_button_config")
    @Expose
    var voiceButtonConfig: Map<String, MicOptions>? = null
        private set

    @SerializedName("membership_details")
    @Expose
    var membershipDetails: MembershipDetails? = null
        private set

    @SerializedName("red_data")
    @Expose
    var redData: RedData? = null

    @SerializedName("selected_title_font")
    @Expose
    var selectedTitleFont: TextSizeData? = null

    @SerializedName("unselected_title_font")
    @Expose
    var unselectedTitleFont: TextSizeData? = null

    @SerializedName("show_lang_options")
    @Expose
    var showLangOptions: Boolean? = null
        private set

    @SerializedName("bottom_bar_data")
    @Expose
    var bottomBarData: BottomBarData? = null
        private set

    @SerializedName("header_data")
    @Expose
    var searchSnippetHeaderData: SearchSnippetHeaderData? = null

    @SerializedName("side_menu_data")
    @Expose
    var sideMenuData: SideMenuData? = null

    @SerializedName("tab_floating_view")
    @Expose
    var tabFloatingViewData: TabFloatingViewData? = null

    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null
        private set

    /**
     * The Kotlin name differs from the JSON key clear_image_cache, so code must use the Kotlin
     * name while payloads use the key.
     */
    @SerializedName("clear_image_cache")
    @Expose
    var clearImageMemoryCache: Boolean? = null
        private set

    @SerializedName("disable_gateway_tabbed_home")
    @Expose
    var disableGatewayTabbedHome: Boolean? = null
        private set

    @SerializedName("disable_avif_headers")
    @Expose
    var disableAvifHeaders: Boolean? = null
        private set
}
