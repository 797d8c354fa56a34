/*
 * Opens the menu cart once an animation finishes, passing the given string map to the ordering
 * host.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import com.library.zomato.ordering.common.OrderSDK
import java.util.HashMap

class AnalyticsAnimatorListener(
    private val activity: MenuCartActivity,
    private val map: HashMap<String, String>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The cart is opened only if the activity is neither finishing nor destroyed; nothing
        // happens when the host is null.
        if (!activity.isFinishing && !activity.isDestroyed) OrderSDK.getInstance().orderingHost?.openMenuCart(activity, map)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
