/*
 * Forwards the clickAction of a tapped V3 image-text type 2 item to the fragment callback. A null
 * item, a missing clickAction or a null callback drops the tap.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Actions

class V3ImageTextType2ClickListener(
    val fragment: UpiSnippetFragment,
) : V3ImageTextSnippetType2Actions.V3ImageTextSnippetType2Interaction {
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        data?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
