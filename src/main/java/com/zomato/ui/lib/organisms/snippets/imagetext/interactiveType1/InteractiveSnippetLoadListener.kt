/*
 * When the Lottie composition finishes loading, posts ActionRunnable(snippet, 20) onto the
 * snippet's dice animation view to run after a 10 ms delay.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable

class InteractiveSnippetLoadListener(private val snippet: InteractiveSnippetType1): LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        snippet.diceLottieView.postDelayed(
            ActionRunnable(snippet, 20),
            10L
        )
    }
}
