/*
 * Top-level payload for one type-2 snippet, nesting a top container, an items list and a bottom
 * container, each null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * clickAction and secondaryClickActions override members of InteractiveBaseSnippetData, so that
 * base reads the actions bound from click_action and secondary_click_actions.
 */
data class OrderHistorySnippetType2Data(
    @Expose @SerializedName("top_container") val topContainer: OrderHistorySnippetType2TopContainer? = null,
    @Expose @SerializedName("items") val items: List<OrderHistorySnippetType2Item>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    ): InteractiveBaseSnippetData(), UniversalRvData
