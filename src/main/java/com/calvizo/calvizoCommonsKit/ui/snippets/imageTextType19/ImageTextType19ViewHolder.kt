package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

class ImageTextType19ViewHolder(
    val snippet: ZV3ImageTextSnippetType19
) : BaseDataViewHolder<V3ImageTextSnippetDataType19>(snippet, snippet), ActionListener, ItemMarker {
    /**
     * Visibility hook from ItemMarker. It restarts or refreshes the snippet's Lottie animation
     * each time the row is shown.
     */
    override fun onShow() {
        snippet.updateLottieAnimation()
    }

    /**
     * Acts only when the animation view exists and is animating, so hiding a row without Lottie
     * does nothing.
     */
    override fun onHide() {
        val lav: LottieAnimationView? = snippet.lottieView
        if (lav != null && lav.isAnimating) {
            snippet.lottieView?.pauseAnimation()
        }
    }
}
