/*
 * Holds a type-13 text snippet's content, read from JSON under the given keys: title, subtitle, a
 * right-side tag, and primary and secondary click actions.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only secondaryClickActions lacks a default, so every Kotlin constructor call must pass it, even
 * as null.
 */
data class TextSnippetType13Data(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose @SerializedName("right_tag")
    val rightTag: TagData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?): InteractiveBaseSnippetData(),UniversalRvData{

}
