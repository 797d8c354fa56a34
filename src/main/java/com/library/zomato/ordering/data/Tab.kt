/*
 * Describes one tab as Gson fills it from JSON: ids, colours, titles, click action, animations,
 * guided tour, tag, images, sub-tabs, search bar and badge data, plus flags that hide location,
 * search or the language selector. Only fields marked @Expose take part when Gson is set to
 * require that annotation. tabType is not stored; it is derived from id each time it is read.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

open class Tab : BaseTrackingData() {
    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("track_id")
    @Expose
    var trackId: String = ""

    /**
     * Declared val, so after construction only Gson's reflective field writes can set it, and
     * outside code can only read it.
     */
    @SerializedName("accessibility_text")
    @Expose
    val contentDescription: String = ""

    @SerializedName("active_state_color")
    @Expose
    var activeStateColor: String? = null

    @SerializedName("inactive_state_color")
    @Expose
    var inactiveStateColor: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("right_title")
    @Expose
    var rightTitle: TextData? = null

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

    @SerializedName("animations")
    @Expose
    var bottomTabAnimations: BottomTabAnimations? = null

    @SerializedName("guided_tour")
    @Expose
    var guidedTour: GuidedTour? = null

    @SerializedName("tag")
    @Expose
    var tag: TagData? = null

    @SerializedName("images")
    @Expose
    var images: Images? = null

    @SerializedName("should_hide_location")
    @Expose
    var shouldHideLocation: Boolean = false

    @SerializedName("should_hide_search")
    @Expose
    var shouldHideSearch: Boolean = false

    @SerializedName("subtabs")
    @Expose
    var subtabs: List<Subtab>? = null

    /**
     * subTabsV2, searchBarData and the two badge fields below have private setters, so callers can
     * only read them while Gson writes the fields directly.
     */
    @SerializedName("subtabs_v2")
    @Expose
    var subTabsV2: SubTabV2? = null
        private set

    @SerializedName("search_bar_object")
    @Expose
    var searchBarData: SearchBarData? = null
        private set

    @SerializedName("should_show_tab_separator")
    @Expose
    var shouldShowTabSeparator: Boolean = false

    @SerializedName("badge_checksum")
    @Expose
    var highlightChecksum: String? = null
        private set

    @SerializedName("badge_data")
    @Expose
    var highlightNetworkData: TabHighlightNetworkData? = null
        private set

    /**
     * Nullable, unlike the other hide flags, so a missing key stays null and can be told apart
     * from an explicit false.
     */
    @SerializedName("should_hide_language_selector")
    @Expose
    var shouldHideLanguageSelector: Boolean? = null

    @SerializedName("sub_tab_config")
    @Expose
    var subTabConfig: TabConfig? = null

    /**
     * valueOf needs id to match an enum constant name exactly, including case. Any other id, the
     * default empty one among them, falls back to TAB_TYPE_INVALID.
     */
    val tabType: TabEnum
        get() = try {
            TabEnum.valueOf(id)
        } catch (e: IllegalArgumentException) {
            TabEnum.TAB_TYPE_INVALID
        }
}
