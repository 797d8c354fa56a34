/*
 * Deserialized header model holding a title, a subtitle, a filter button, a search bar and the
 * same four layout flags as HeaderConfig, under the same JSON keys. Copies are made by a JSON
 * round trip rather than field by field.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tab.SearchBarData

import java.io.Serializable

class HeaderData : Serializable, Cloneable {

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("filter_button")
    @Expose
    var filterButton: IconData? = null

    @SerializedName("search_bar")
    @Expose
    var searchBar: SearchBarData? = null

    @SerializedName("should_hide_menu_tabs")
    @Expose
    var shouldHideMenuTabs: Boolean? = null

    /**
     * The Kotlin name differs from the JSON key, so only this SerializedName value ties it to
     * use_sticky_menu_tabs.
     */
    @SerializedName("use_sticky_menu_tabs")
    @Expose
    var useStickyTabs: Boolean? = null

    @SerializedName("should_show_category_rail")
    @Expose
    var shouldShowCategoryRail: Boolean? = null

    @SerializedName("show_sticky_category_header")
    @Expose
    var showStickyCategoryHeader: Boolean? = null

    /**
     * The shared Gson instance writes the object to JSON and reads it back, so nested objects in
     * the copy are new, not shared. On a JsonSyntaxException it logs the error and returns a bare
     * Any, so callers must type-check the result before casting.
     */
    override public fun clone(): Any = try {
        val serializedObject = ZomatoNetworkHelper.getGson2().toJson(this)
        ZomatoNetworkHelper.getGson2().fromJson(serializedObject, HeaderData::class.java)
    } catch (e: JsonSyntaxException) {
        CrashReporter.logException(e)
        Any()
    }
}
