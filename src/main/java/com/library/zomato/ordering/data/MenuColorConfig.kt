/*
 * Holds menu screen colors read from JSON: a page background plus one nested config per area, such
 * as header, search, items, bottom sheets, tabs, checkout and switches, each null when its key is
 * absent. Clone returns a copy rebuilt by a fresh Gson parse, or a plain object if parsing fails.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import java.io.Serializable

data class MenuColorConfig (

    @SerializedName("page_bg_color")
    @Expose
    val pageBgColor: ColorData? = null,

    @SerializedName("top_header")
    @Expose
    val topHeaderColorConfig: TopHeaderColorConfig? = null,

    @SerializedName("filter_search")
    @Expose
    val filterSearchColorConfig: FilterSearchColorConfig? = null,

    @SerializedName("menu_item")
    @Expose
    val menuItemColorConfig: MenuItemColorConfig? = null,

    @SerializedName("section_header")
    @Expose
    val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,

    @SerializedName("customisable_bottom_sheet")
    @Expose
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,

    @SerializedName("search_bottom_sheet")
    @Expose
    val searchBottomSheetColorConfig: SearchBottomSheetColorConfig? = null,

    @SerializedName("fab_sheet")
    @Expose
    val fabSheetColorConfig: FabSheetColorConfig? = null,

    @SerializedName("menu_tab")
    @Expose
    val menuTabColorConfig: MenuTabColorConfig? = null,

    @SerializedName("checkout_view")
    @Expose
    val checkoutViewColorConfig: CheckoutViewColorConfig? = null,

    @SerializedName("address_snippet")
    @Expose
    val addressSnippetColorConfig: AddressSnippetColorConfig? = null,

    @SerializedName("switch_config")
    @Expose
    val switchColorConfig: SwitchColorConfig? = null

) : Serializable, Cloneable {

    // Deep copy through a JSON round trip
    override fun clone(): Any {
        // Declared as Any because the failure branch stores a bare Any() instead of a config.
        var clonedConfig: Any
        try {
            var clonedConfigJson = ZomatoNetworkHelper.getGson2().toJson(this)
            // Parsing constructs new nested config objects, so edits to the clone never reach the
            // original.
            clonedConfig = ZomatoNetworkHelper.getGson2().fromJson(clonedConfigJson, MenuColorConfig::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
            // This fallback holds no colors, and casting it to MenuColorConfig throws
            // ClassCastException.
            clonedConfig = Any()
        }
        return clonedConfig
    }
}
