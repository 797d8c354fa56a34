// Case 1 of AssistedBuyingAnimatorListener. The only code that builds the listener with kind 1 is
// HomeAnimationRunnable's mode 0, and nothing in the source constructs that mode; the case needs
// HomeActivity's binding to hold a floatingWidgetContainer, which neither the binding nor
// activity_home.xml holds. So this case stays outside the build. AssistedBuyingAnimatorListener
// does not call this function; the case's lines stand here as they stood in its when (between 0
// and 2).
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import com.application.zomato.tabbed.home.HomeActivity

@Suppress("unused")
internal fun unheldAnimationUpdate(target: Any, animationType: Int, animation: ValueAnimator) {
        when (animationType) {
            1 -> {
                val activity = target as HomeActivity
                // The value is used directly as the container's x position in pixels.
                activity.binding.floatingWidgetContainer.root.x = (animation.animatedValue as Int).toFloat()
                activity.binding.floatingWidgetContainer.root.requestLayout()
            }
        }
}
