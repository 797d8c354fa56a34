/*
 * Forwards taps on type-35 image-text snippets to the instructions view model as the snippet's
 * click action; a null snippet passes a null action.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

class ImageTextType35ClickHandler(val fragment: InstructionsFragment) : ImageTextSnippetClickListener {
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        fragment.viewModel?.handleClickAction(data?.clickAction)
    }
}
