/*
 * These listeners chain two stages of a shake that cycles trailing items. When the first animation
 * ends, `onEnd` runs, and a 300 ms move of the view's `translationX` starts. When that move ends,
 * the nested listener advances the holder's `trailingIndex` and asks the holder to schedule the
 * next rotation. The holder's index is the state that both stages share.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.zomato.ui.lib.data.ZTrailingBlockData
import java.util.ArrayList

class TranslationShakeListener(
    private val onEnd: () -> Unit,
    private val view: View,
    private val distance: Int,
    private val adapter: RestaurantBasicInfoViewHolder,
    private val items: ArrayList<ZTrailingBlockData>?
) : Animator.AnimatorListener {

    private val forward: Boolean = true

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        // Both values are read from `translationX` when the first animation ends, and `forward` is
        // true, so with `translationX` 0 and distance 10 the view moves from 20 to 10.
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            if (forward) view.translationX + distance + distance else view.translationX - distance - distance,
            if (forward) view.translationX + distance else view.translationX - distance,
        ).apply {
            addListener(
                ShakeEndListener(adapter, items)
            )
        }.setDuration(300).start()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    class ShakeEndListener(
        private val adapter: RestaurantBasicInfoViewHolder,
        private val items: ArrayList<ZTrailingBlockData>?
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

        }
        /**
         * With 3 items, index 2 becomes 0 and index 1 becomes 2. When items is null the size
         * counts as 0, so the index is compared with -1 and goes up by one.
         */
        override fun onAnimationEnd(animation: Animator) {
            // Advance to the next trailing item, wrapping back to the first after the last one
            adapter.trailingIndex =
                if (adapter.trailingIndex == (items?.size ?: 0) - 1) 0 else adapter.trailingIndex + 1
            // The item count, or 0 when items is null, goes to the holder together with the list
            // and false.
            adapter.scheduleTrailingRotation(items?.size ?: 0, items, false)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
