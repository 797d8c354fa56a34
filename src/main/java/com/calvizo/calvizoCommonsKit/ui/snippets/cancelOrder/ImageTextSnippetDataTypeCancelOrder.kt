package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cancellation reasons the sheet offers, in the order of the remote config list; a reason's
 * position is the id reported when it is picked.
 */
data class ImageTextSnippetDataTypeCancelOrder(
    val reasons: List<TextData>? = null
) : BaseSnippetData(), UniversalRvData
