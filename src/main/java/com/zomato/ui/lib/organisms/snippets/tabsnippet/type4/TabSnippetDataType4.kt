/*
 * Holds one parsed tab strip snippet: Gson fills each constructor property from the JSON key in
 * its @SerializedName, and items holds the tabs as TabSnippetItemDataType4 entries.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

/**
 * All parameters default to null, so Kotlin emits a no-argument constructor and JSON keys that are
 * absent leave their properties null.
 */
data class TabSnippetDataType4(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("items") override val items: List<TabSnippetItemDataType4>? = null,
    @Expose @SerializedName("right_button") override val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override var id: Int? = null,
    @Expose @SerializedName("tab_config") override var tabConfig: TabConfig? = null,
    @Expose @SerializedName("alignment") var alignment: String? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("offset_padding") var offsetPadding: Int? = null
) : BaseSnippetData(), BaseTabSnippet {
    override var scrollX: Int? = null
}
