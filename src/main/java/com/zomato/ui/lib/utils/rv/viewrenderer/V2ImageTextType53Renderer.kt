/*
 * Holder for the type-53 image-text snippet, where the view is both the item view and the data
 * receiver. Window show and hide callbacks go straight to that view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53

class V2ImageTextType53Renderer(val view: ZV2ImageTextSnippetType53) :
    WindowAwareDataViewHolder<V2ImageTextSnippetDataType53>(view, view) {
    override fun onShow() = view.onShow()
    override fun onHide() = view.onHide()
}
