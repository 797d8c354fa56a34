/*
 * Runs one rotation step for the holder's rating trailing block. It slides the block's text
 * container left by offset over 300 ms and gives a TranslationShakeListener the onEnd step, the
 * view, offset, holder and payload. onEnd advances trailingIndex when isInit, wrapping at
 * itemCount, and then shows the item at that index.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.animation.ObjectAnimator
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.ZTrailingBlockData

class TrailingBlockRotationTask(
    private val viewHolder: RestaurantBasicInfoViewHolder,
    private val offset: Int,
    private val payload: ArrayList<ZTrailingBlockData>,
    private val isInit: Boolean,
    private val itemCount: Int
) : Runnable {

    override fun run() {

        fun onEnd() {
            if (isInit) {
                val index = viewHolder.trailingIndex
                // Wraps on the last index: with itemCount 3, index 2 returns to 0 and index 1
                // becomes 2.
                if (index == itemCount - 1) viewHolder.trailingIndex = RestaurantBasicInfoViewHolder.INITIAL_INDEX
                else viewHolder.trailingIndex++
            }
            viewHolder.ratingTrailingBlock.setData(getItemAt(viewHolder.trailingIndex, payload))
        }

        val trailingContentView = viewHolder.ratingTrailingBlock.findViewById<View>(R.id.textContainer)
        // Animates translationX from its current value to that value minus offset.
        val shakeAnimator = ObjectAnimator.ofFloat(
            trailingContentView, View.TRANSLATION_X,
            *floatArrayOf(
                trailingContentView.translationX,
                (trailingContentView.translationX - offset)
            )
        )
            .setDuration(300L)
        shakeAnimator.addListener(TranslationShakeListener(::onEnd, trailingContentView, offset, viewHolder, payload))
        shakeAnimator.start()
    }
}
