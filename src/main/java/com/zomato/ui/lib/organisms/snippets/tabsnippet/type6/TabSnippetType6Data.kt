/*
 * Describes a whole type-6 tab strip. Gson fills the tab config, title, items, separator flag,
 * right button, id and background colour from JSON, while currentSnippetsTabIndex has no
 * annotations. ZTabSnippetType6 keeps an instance as currentData and reads bgColor and every
 * tabConfig colour from it whenever it styles a tab.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndexAware

class TabSnippetType6Data(
    @Expose
    @SerializedName("tab_config")
    override var tabConfig: TabConfig? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType6>? = null,

    @Expose
    @SerializedName("hide_bottom_separator")
    val shouldHideBottomSeparator: Boolean? = null,

    @Expose
    @SerializedName("right_button")
    override val rightButton: ButtonData?,

    override var currentSnippetsTabIndex: Int? = null,

    @Expose
    @SerializedName("id")
    override var id: Int? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null
) : BaseSnippetData(), BaseTabSnippet, TabIndexAware {
    override var scrollX: Int? = null
}
