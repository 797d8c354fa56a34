/*
 * Describes one tab of a type-7 tab snippet as a Gson-mapped data class. JSON keys such as
 * is_selected, title and click_action fill its fields. isSelected is a var, so a tab's selection
 * can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class TabSnippetItemDataType7(
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("tooltip_data")
    @Expose
    val tooltipData: TooltipActionData? = null,
    override val tabData: TabSnippetItemTabData? = null, // defaults to null
    override val snippets: List<SnippetResponseData>? = null
) : InteractiveBaseSnippetData(), HasRightButton, BaseTabSnippetItem
