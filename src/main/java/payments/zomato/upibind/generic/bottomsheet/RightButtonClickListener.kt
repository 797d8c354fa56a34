/*
 * Treats a tap on a type 27 snippet as a tap on its right button and forwards that click action to
 * the sheet listener. Nothing is sent if the action is absent, and secondary actions are ignored.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetInteraction

class RightButtonClickListener(val sheet: UpiGenericBottomSheet) : V3ImageTextSnippetInteraction {
    override fun onSnippetClicked(type: V3ImageTextSnippetDataType27) {
        type.rightButton?.clickAction?.let { sheet.listener?.onActionSelected(it, null) }
    }

    override fun onSnippetSecondaryAction(type: V3ImageTextSnippetDataType27) {}
}
