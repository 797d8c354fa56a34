package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetView

/**
 * Forwards the tapped action snippet's clickAction to the fragment callback; a null action or
 * callback drops the tap.
 */
class ActionSnippetClickListener(
    val fragment: UpiSnippetFragment,
) : ActionSnippetView.Interaction {
    override fun onActionSnippetClicked(clickAction: ActionItemData?) {
        clickAction?.let { fragment.callback?.onActionItemSelected(it) }
    }
}
