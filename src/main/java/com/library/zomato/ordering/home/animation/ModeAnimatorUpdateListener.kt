/*
 * Per-frame listener whose behavior depends on which constructor built it: kind 0 only reads an
 * ObjectAnimator value, while kind 1 writes the animated Int size of one dot into an
 * OverflowPagerIndicator and redraws it.
 */
package com.library.zomato.ordering.home.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/**
 * Update listener shared by [ExpandCollapseViewUtil] (kind 0) and [OverflowPagerIndicator] (kind 1).
 */
class ModeAnimatorUpdateListener private constructor(val position: Int, val owner: Any) :
    ValueAnimator.AnimatorUpdateListener {

    var kind: Int = 0

    constructor(owner: ExpandCollapseViewUtil, position: Int) : this(position, owner as Any) {
        this.kind = 0
    }

    constructor(position: Int, owner: OverflowPagerIndicator) : this(position, owner as Any) {
        this.kind = 1
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animated value is read but not applied
                val value = (animation as? ObjectAnimator)?.animatedValue as? Float
                value?.toInt()
            }

            1 -> {
                var selectedDotPosition = position
                val indicator = owner as OverflowPagerIndicator

                // An out-of-range position walks down to the last dot index and a negative one is
                // clamped to 0; for example, position 7 with five dots writes index 4.
                while (true) {
                    val data = indicator.dotSizes
                    if (selectedDotPosition < data.size) {
                        val pos = if (selectedDotPosition < 0) 0 else selectedDotPosition

                        // The animator must produce Int values here; anything else throws
                        // ClassCastException.
                        data[pos] = animation.animatedValue as Int

                        indicator.invalidate()
                        return
                    } else selectedDotPosition--
                }
            }

        }
    }
}
