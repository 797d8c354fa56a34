/*
 * Acts as a window-aware view holder for V2ImageTextSnippetDataType9. It uses one
 * ImageTextSnippetType9View as both holder arguments and forwards each onShow and onHide callback
 * to that snippet unchanged.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class V2ImageTextType9Renderer(
    private val snippet: ImageTextSnippetType9View
) : WindowAwareDataViewHolder<V2ImageTextSnippetDataType9>(snippet, snippet) {
    override fun onShow() {
        snippet.onShow()
    }

    override fun onHide() {
        snippet.onHide()
    }
}
