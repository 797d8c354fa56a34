/*
 * Receives two kinds of snippet events: a deeplink URL string, or a selected ActionItemData.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SnippetActionHandler {
    fun onDeeplinkRequested(deeplinkUrl: String)

    fun onActionItemSelected(actionItemData: ActionItemData)
}
