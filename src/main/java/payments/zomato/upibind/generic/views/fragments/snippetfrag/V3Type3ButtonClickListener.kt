/*
 * Forwards the clickAction of a tapped button in a V3 image-text type 3 snippet to the fragment
 * callback. A null button or a missing clickAction is ignored.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3View

class V3Type3ButtonClickListener(
    val fragment: UpiSnippetFragment,
) : V3ImageTextSnippetType3View.V3ImageTextSnippetType3Interaction {
    override fun onButtonTapped(buttonData: ButtonData?) {
        buttonData?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
