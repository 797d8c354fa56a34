package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Settles the snippet into its final colours once the colour-switch fill animation ends, as the
 * snippet's own fill animation does.
 */
class ImageTextAnimatorListener(private val snippet: ZV2ImageTextSnippetType44) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.resetViewState()
    }
}
