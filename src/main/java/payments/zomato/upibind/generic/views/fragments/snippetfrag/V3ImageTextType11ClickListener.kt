/*
 * Forwards the clickAction of a tapped V3 image-text type 11 snippet to the fragment callback. A
 * missing clickAction or a null callback means the tap does nothing.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetView

class V3ImageTextType11ClickListener(
    val fragment: UpiSnippetFragment,
) : V3ImageTextSnippetView.Interaction {
    override fun onSnippetClicked(item: V3ImageTextSnippetDataType11) {
        item?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
