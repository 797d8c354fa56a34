/*
 * Logs an impression for the holder's data when the animation starts. It saves the data's checksum
 * to shared preferences only when the animation ends.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.SharedPrefs

class ChecksumAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        UIKitDataTrackerProviderImpl.trackAll(holder.assistedBuyingData, "impression", null, null, null)
    }

    override fun onAnimationEnd(animation: Animator) {
        // If the data or checksum is null, nothing is stored. A cancelled animation stores nothing
        // either, because onAnimationCancel does nothing.
        holder.assistedBuyingData?.checksum?.run {
            SharedPrefs.putString("zpro_assisted_buying_checksum", this)
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
