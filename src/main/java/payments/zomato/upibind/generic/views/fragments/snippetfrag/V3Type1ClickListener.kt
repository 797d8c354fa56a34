/*
 * Forwards V3 image-text type 1 taps and image-text type 3 taps to the fragment callback, choosing
 * the ActionItemData by which part of the snippet was tapped.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Interaction

class V3Type1ClickListener(
    val fragment: UpiSnippetFragment,
) : V3ImageTextSnippetType1Interaction, ImageTextType3Interaction {
    /**
     * A whole-snippet tap on either type uses the data's own clickAction. Any null in a chain, or
     * a null callback, drops the tap.
     */
    override fun onSnippetClicked(item: V3ImageTextSnippetType1Data) {
        item?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    /**
     * The right-button handler reads the button nested in bottomContainer, not the top-level
     * rightButton. The footer handler below reads the top-level rightButton, so swapping these
     * paths would send the wrong action.
     */
    override fun onRightButtonClicked(v3ImageTextSnippetType1Data: V3ImageTextSnippetType1Data) {
        v3ImageTextSnippetType1Data?.bottomContainer?.rightButton?.clickAction?.let { action ->
            fragment.callback?.onActionItemSelected(
                action,
            )
        }
    }

    override fun onFooterButtonClicked(v3ImageTextSnippetType1Data: V3ImageTextSnippetType1Data) {
        v3ImageTextSnippetType1Data?.rightButton?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        data?.clickAction?.let { action -> fragment.callback?.onActionItemSelected(action) }
    }
}
