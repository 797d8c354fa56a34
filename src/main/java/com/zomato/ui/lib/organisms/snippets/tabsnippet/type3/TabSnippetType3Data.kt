/*
 * Maps a type-3 tab snippet from JSON (title, tab items, tab config, background colour, right
 * button, id and separator flag). It also carries runtime-only fields for the tab index and
 * horizontal scroll offset.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndexAware

data class TabSnippetType3Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetType3ItemData>? = null,
    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var currentSnippetsTabIndex: Int? = null,
    @Expose
    @SerializedName("right_button")
    override val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("id")
    override var id: Int? = null,
    @Expose
    @SerializedName("show_bottom_separator")
    val shouldShowBottomSeparator: Boolean? = null,
) : BaseTabSnippet, TabIndexAware, BgColorAware {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and a
     * copy starts with null.
     */
    override var scrollX: Int? = null
}
