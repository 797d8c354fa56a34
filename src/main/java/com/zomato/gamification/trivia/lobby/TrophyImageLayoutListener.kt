package com.zomato.gamification.trivia.lobby

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * Removes itself after one layout pass and then stores [target] in [ref] if it is an
 * [ImageView], or null otherwise.
 */
class TrophyImageLayoutListener(
    private val ref: Ref.ObjectRef<ImageView?>,
    private val target: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener is removed first, so later layout passes don't write the ref again.
        view.removeOnLayoutChangeListener(this)
        // The captured target is cast, not the callback's view. A target that isn't an ImageView
        // stores null.
        ref.element = target as? ImageView
    }
}
