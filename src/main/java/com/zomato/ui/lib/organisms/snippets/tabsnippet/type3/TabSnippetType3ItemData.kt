/*
 * Holds one tab of a type-3 tab snippet as Gson reads it from JSON, with each field taken from the
 * key in its SerializedName annotation. Most fields override members of BaseTabSnippetItem, so the
 * shared tab code can read the id, selection state, actions, tab data and child snippets without
 * knowing this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The title is the one field that overrides nothing, so code must cast to this type to reach it.
 * isSelected is a var so the view can write the user's current selection back into the item.
 */
data class TabSnippetType3ItemData(
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = false,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") override val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") override val snippets: List<SnippetResponseData>? = null,
) : InteractiveBaseSnippetData(), BaseTabSnippetItem, UniversalRvData
