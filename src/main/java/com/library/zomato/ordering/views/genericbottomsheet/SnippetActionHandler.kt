/*
 * Contract through which SnippetApiCallback hands back parsed actions and snippet replacements;
 * response data may be null, as on a failed call.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

abstract class SnippetActionHandler {
    abstract fun handleAction(actionItemData: ActionItemData?)
    abstract fun handleSnippetUpdate(snippetData: UniversalRvData?, responseData: SnippetResponseData?)
}
