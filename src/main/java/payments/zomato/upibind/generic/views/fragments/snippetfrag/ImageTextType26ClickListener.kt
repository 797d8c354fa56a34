/*
 * Forwards the clickAction of a tapped image-text type 26 item to the fragment callback. A null
 * item, a missing clickAction or a null callback makes the tap do nothing.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View

class ImageTextType26ClickListener(
    val fragment: UpiSnippetFragment,
) :
    ImageTextSnippetType26View.ItemClickListener {
    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
        item?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
