/*
 * Forwards taps on image-text type 3 and type 32 snippets to the fragment callback, choosing the
 * ActionItemData by what was tapped. A tap on the snippet body uses the data's own clickAction.
 * The two type 32 buttons use the clickAction of bottomButton or bottomRightButton instead. A null
 * anywhere along the chain, or a null callback, silently drops the tap.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction

class ImageTextType32ClickListener(
    val fragment: UpiSnippetFragment,
) : ImageTextType3Interaction, ImageTextSnippetInteraction {
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        data?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        data?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        data?.bottomButton?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        data?.bottomRightButton?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
