/*
 * Delivers a loaded Lottie composition to its target. When kind is 0 the target is a
 * ZLottieAnimationView; for any other kind it becomes the head animation of an
 * InteractiveSnippetType1.
 */
package com.application.zomato.zplv2.view

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

class ViewResultHandler(
    private val target: View,
    private val kind: Int
) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        // The target must match kind, otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> (target as ZLottieAnimationView).setComposition(composition)
            else -> (target as InteractiveSnippetType1).headAnimationComposition = composition
        }
    }
}
