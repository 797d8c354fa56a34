/*
 * Models a tab snippet's data as Gson maps it: the title, items, right button, id, tab config and
 * background color bind to snake_case JSON keys, while subTabConfig and scrollX carry no
 * annotations and stay mutable.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * The id, tabConfig and bgColor properties are var, so they can be reassigned after parsing,
 * unlike the title, items and right button.
 */
data class TabSnippetType5Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType5>? = null,
    var subTabConfig: TabConfig? = null,
    @SerializedName("right_button")
    @Expose
    override val rightButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    override var id: Int? = null,
    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BaseSnippetData(), HomeTabSnippet, BgColorAware {
    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it; it
     * starts null.
     */
    override var scrollX: Int? = null
}
