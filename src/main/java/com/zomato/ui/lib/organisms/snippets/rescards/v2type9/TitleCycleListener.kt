/*
 * After each fade-out ends, moves to the next title, sets it on the title view and posts a
 * runnable that makes the title visible and fades it in.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator
import com.zomato.ui.atomiclib.utils.getItemAt

class TitleCycleListener(
    private var index: Int,
    val view: V2RestaurantCardType9View,
    val titleCount: Int,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        view.titleView.run {
            // index is incremented before the modulo, so with three titles and a start of 0 the
            // texts shown are 1, 2, 0, 1 and so on; titleCount must be above zero.
            text = getItemAt(++index % titleCount, view.currentData?.titles)?.text
            post(TitleVisibleRunnable(view))
        }
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
}
