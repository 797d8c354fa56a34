/*
 * Logs an impression for the holder's data each time the animation starts. Repeats, the end and
 * cancellation log nothing.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class ImpressionAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        UIKitDataTrackerProviderImpl.trackAll(
            holder.assistedBuyingData,
            "impression",
            null,
            null,
            null
        )
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
