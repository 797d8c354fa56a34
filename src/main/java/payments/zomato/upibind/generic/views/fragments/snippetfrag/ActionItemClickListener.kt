/*
 * Routes clicks from action items, image-text type 43 snippets and text-button type 4 snippets to
 * the fragment's callback as one onActionItemSelected call carrying the ActionItemData. Each
 * handler reads fragment.callback at click time, so a callback that is set or cleared after
 * construction is picked up. A null callback drops the click, and so does null data in the
 * handlers that take a nullable argument.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener as OnActionItemClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Interaction

class ActionItemClickListener(
    val fragment: UpiSnippetFragment,
) : OnActionItemClickListener,
    ImageTextType43ClickListener,
    TextButtonType4Interaction {
    override fun onActionItemClicked(
        item: ActionItemData,
        selected: Boolean,
    ) {
        // The selected flag is not passed on, so selecting and deselecting report the same item.
        fragment.callback?.onActionItemSelected(item)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        data?.let { fragment.callback?.onActionItemSelected(it) }
    }

    override fun onTextButtonType4Clicked(data: ActionItemData?) {
        data?.let { fragment.callback?.onActionItemSelected(it) }
    }

    override fun onTextButtonType4ButtonClicked(data: ActionItemData?) {
        data?.let { fragment.callback?.onActionItemSelected(it) }
    }

    override fun onTextButtonType4SecondButtonClicked(data: ActionItemData?) {
        data?.let { fragment.callback?.onActionItemSelected(it) }
    }
}
