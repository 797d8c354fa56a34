/*
 * Routes taps from V3 image-text type 27 snippets and image-text type 30 snippets to the fragment
 * callback. For type 27, only the secondary action forwards the data's clickAction; a main snippet
 * click is not forwarded. Type 30 taps forward their own clickAction. A missing clickAction or
 * callback drops the tap.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextInteraction

class V3ImageTextType27ClickListener(
    val fragment: UpiSnippetFragment,
) : V3ImageTextSnippetInteraction, ImageTextInteraction {
    override fun onSnippetClicked(item: V3ImageTextSnippetDataType27) {
    }

    override fun onSnippetSecondaryAction(item: V3ImageTextSnippetDataType27) {
        item?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        data?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
