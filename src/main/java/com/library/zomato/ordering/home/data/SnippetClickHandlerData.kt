/*
 * Plain holder for what a snippet click passes on: display texts, image URL, restaurant id, next
 * action, snippet data and snippet id; the string fields except snippetId default to empty.
 */
package com.library.zomato.ordering.home.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null,
    val snippetId: String? = null
)
