/*
 * A Gson model for the snippet. Each @Expose field is read from the JSON key named in
 * SerializedName, and subtitle1 accepts either "subtitle" or "subtitle1". The base class and
 * interfaces let list code treat the item as clickable, snapshot-aware and able to carry a
 * background color. shouldIncludeInSnapshot and spanCount carry no annotations, so they are set in
 * code and not read from JSON. secondaryClickActions has no default, so Kotlin callers must always
 * pass it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.SnapshotAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType16Data(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName(alternate = ["subtitle1"], value = "subtitle")
    val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,
    override var shouldIncludeInSnapshot: Boolean? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(),UniversalRvData,SnapshotAware,BgColorAware {
    var spanCount: Int? = null
}
