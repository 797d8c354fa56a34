/*
 * Limits a button shimmer on a CrystalOfferSnippetView: each finished run bumps the snippet's play
 * count, clears the shimmer and reports the new count.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.view.View
import android.view.animation.Animation

class ButtonShimmerListener(val snippet: CrystalOfferSnippetView,
                            val view: View): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        snippet.buttonShimmerPlayedCount++
        snippet.clearShimmerAnimation(view)
        snippet.interaction?.onButtonShimmerAnimationPlayed(snippet.buttonShimmerPlayedCount)
        snippet.snippetData?.isButtonShimmerPlayed = true
    }

    override fun onAnimationStart(animation: Animation?) {
        // At or past the max count, the shimmer is cleared on start instead of being shown.
        if (snippet.buttonShimmerPlayedCount >= snippet.buttonShimmerMaxPlayCount) {
            snippet.clearShimmerAnimation(view)
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
