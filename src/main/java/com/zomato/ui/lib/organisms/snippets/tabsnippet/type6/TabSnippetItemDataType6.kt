/*
 * Holds one tab of the type-6 tab snippet. Gson fills the selection flag, title, click action and
 * identifier from their JSON keys. Secondary click actions, tab data and nested snippets carry no
 * @Expose or @SerializedName and have no defaults, so every caller of the constructor must pass
 * them.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * isSelected is a var because ZTabSnippetType6.updateTabState writes the current selection back
 * into the item before restyling it.
 */
class TabSnippetItemDataType6(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    override val secondaryClickActions: List<ActionItemData>?,
    override val tabData: TabSnippetItemTabData?,
    override val snippets: List<SnippetResponseData>?
) : InteractiveBaseSnippetData(),
    HasRightButton, BaseTabSnippetItem
