/*
 * Gson-mapped model for one row of type 17 buttons: the view renders each entry of itemsList, read
 * from the "buttons" JSON key, as a weighted button, and bgColor serves BgColorAware; every field
 * is nullable and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType17Data(
    @Expose @SerializedName("buttons")
    val itemsList: List<TextSnippetType17Item>? = null,

    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, BgColorAware
