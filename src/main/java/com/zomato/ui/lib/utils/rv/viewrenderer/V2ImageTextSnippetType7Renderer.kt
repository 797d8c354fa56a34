/*
 * A window-aware view holder for ZV2ImageTextSnippetDataType7 that passes show events on to
 * ImageTextSnippetType7View and stops the view's Lottie animation when hidden.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class V2ImageTextSnippetType7Renderer(
    private val view: ImageTextSnippetType7View
) : WindowAwareDataViewHolder<ZV2ImageTextSnippetDataType7>(view, view) {

    override fun onShow() {
        view.onShow()
    }

    override fun onHide() {
        with(view.lottieView) {
            // Listeners are removed first so that none of them receive the cancel callback.
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }
}
