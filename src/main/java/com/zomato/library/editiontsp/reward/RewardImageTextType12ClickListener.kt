package com.zomato.library.editiontsp.reward

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView

/**
 * Empty implementation, so a Type12SnippetView can be given a listener without tap handling.
 */
class RewardImageTextType12ClickListener : Type12SnippetView.OnSnippetClickListener {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        // Type 12 snippet clicks are not handled on the rewards page.
    }
}
