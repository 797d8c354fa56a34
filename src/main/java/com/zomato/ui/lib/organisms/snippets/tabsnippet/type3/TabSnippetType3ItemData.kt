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
 * Server tab item. Fields are private and reached through the BaseTabSnippetItem getters. Only
 * isSelected is mutable, so selection can change after parsing while the rest stays as received.
 */
data class TabSnippetType3ItemData(
    @Expose @SerializedName("identifier") @JvmField val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = false,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") private val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") private val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("snippets") private val snippets: List<SnippetResponseData>? = null,
) : InteractiveBaseSnippetData(), BaseTabSnippetItem, UniversalRvData {

    override fun getClickAction(): ActionItemData? = clickAction

    override fun getId(): String? = id

    override fun getSecondaryClickActions(): List<ActionItemData?>? = secondaryClickActions

    override fun getSnippets(): List<SnippetResponseData?>? = snippets

    override fun getTabData(): TabSnippetItemTabData? = tabData

    override fun isSelected(): Boolean? = isSelected

    /**
     * Mutates this instance in place. Because isSelected is a constructor property of a data
     * class, toggling it also changes equals and hashCode.
     */
    override fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }
}
