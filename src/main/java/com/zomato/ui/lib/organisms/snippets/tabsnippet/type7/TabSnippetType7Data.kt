/*
 * Holds a type-7 tab snippet: a Gson-mapped list of TabSnippetItemDataType7 items plus tab_config,
 * border and bg_color styling. It satisfies BaseTabSnippet, UniversalRvData and BgColorAware
 * through overridden properties.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * id, tabConfig, border and bgColor are vars and can be reassigned after parsing. rightButton and
 * titleData have no JSON annotations, so they are not tied to a snake_case key like the other
 * fields.
 */
data class TabSnippetType7Data(

    @SerializedName("items")
    @Expose
    override val items: List<TabSnippetItemDataType7>? = null,

    @SerializedName("id")
    @Expose
    override var id: Int? = null,

    @SerializedName("tab_config")
    @Expose
    override var tabConfig: TabConfig? = null,

    @SerializedName("border")
    @Expose
    override var border: Border? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override val rightButton: ButtonData? = null,

    override val titleData: TextData? = null

) : BaseSnippetData(), BaseTabSnippet, UniversalRvData, BgColorAware {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copied instance starts at null.
     */
    override var scrollX: Int? = null
}
