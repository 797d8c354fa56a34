package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import com.google.android.exoplayer2.ui.n

// The com.google.android.exoplayer2.ui.n branches of three animator listeners as first written:
// GenericCartAnimatorListener kind 2 (genericcart/GenericCartAnimatorListener.kt),
// AssistedBuyingViewAnimatorListener kind 1 and AssistedBuyingAnimatorListener kind 3 (both beside
// this file). They drive the player controls' own fade/animation through shrunk exoplayer-ui names
// (n.b, n.c, n.e, n.b(Float)); that is library-internal work the real exoplayer-ui runs itself,
// and nothing in the project builds these listeners with these kinds. Kept here outside the build.

// Each branch is wrapped in an uncalled function only so that the file parses; it still names
// shrunk library members.
@Suppress("unused")
private fun genericCartLibraryCase(target: Any, kind: Int, animation: ValueAnimator) {
        when(kind) {
            2 -> (target as com.google.android.exoplayer2.ui.n).run {
                val alpha = animation.animatedValue as Float
                b?.alpha = alpha
                c?.alpha = alpha
                e?.alpha = alpha
            }
        }
}

@Suppress("unused")
private fun assistedBuyingViewLibraryCase(target: Any, animationType: Int, animation: ValueAnimator) {
        when (animationType) {
            1 -> {
                val playerViewHelper = target as n
                val currentAlpha = animation.animatedValue as Float
                playerViewHelper.b?.alpha = currentAlpha
                playerViewHelper.c?.alpha = currentAlpha
                playerViewHelper.e?.alpha = currentAlpha
            }
        }
}

@Suppress("unused")
private fun assistedBuyingLibraryCase(target: Any, animationType: Int, animation: ValueAnimator) {
        when (animationType) {
            3 -> {
                (target as n).b(animation.animatedValue as Float)
            }
        }
}
