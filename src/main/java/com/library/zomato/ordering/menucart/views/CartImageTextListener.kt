/*
 * Passes a tap on a type-28 image-text snippet to the view model's handleActionItem with the
 * snippet's click action, which is null when the snippet itself is null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28Interaction

class CartImageTextListener(val fragment: BaseCartFragment) : V2ImageTextSnippetType28Interaction {
    override fun onClick(snippet: V2ImageTextSnippetDataType28?) {
        fragment.getViewModel()?.handleActionItem(
            snippet?.clickAction,
            null
        )
    }
}
