/*
 * Fades out the container's children on click, from last to first with a 150 ms stagger. The view
 * tagged with the overlay's animation ID is kept out of the fade and is remembered for a fly-away
 * step. A FlyAwayEndListener attached to the first child's fade receives that view.
 */
package com.zomato.gamification.trivia.lobby

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.jvm.internal.Ref

class WinnerOverlayClickListener(
    private val helper: LobbyAnimationHelper,
    private val layout: FrameLayout,
    private val container: LinearLayout,
    private val imageProvider: () -> ImageView,
    private val data: TriviaWinnerOverlayData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no animation ID, the tag "N/A" is matched instead.
        val targetTag = data.imageConfigData?.animationID ?: "N/A"
        val flyingImage = imageProvider()
        val flyingRef = Ref.ObjectRef<View?>()
        // Animate every child except the one holding the tagged view, which is remembered for the fly-away step
        for (i in container.childCount - 1 downTo 0) {
            var child = container.getChildAt(i)
            var skipAnimation = false
            if ((child.tag as? String) == targetTag) {
                // A matching child that is not a FrameLayout ends the whole click, and the
                // lower-index children are left unfaded.
                val group = child as? FrameLayout ?: return
                for (j in 0 until group.childCount) {
                    val groupChild = group.getChildAt(j)
                    if ((groupChild.tag as? String) == targetTag) {
                        flyingRef.element = groupChild
                        // The tagged child is skipped only when one of its own children also
                        // carries the tag; if several do, the last one is kept.
                        skipAnimation = true
                    }
                }
            }
            if (!skipAnimation) {
                val animator = ViewAnimations.fadeOut(child, hideOnEnd = true)
                // The last child has no delay: with 3 children, indices 2, 1 and 0 start at 0, 150
                // and 300 ms.
                animator.startDelay = ((container.childCount - 1 - i) * 150).toLong()
                animator.start()
                // The fly-away listener is attached only to child 0, and only when child 0 itself
                // is faded.
                if (i == 0) {
                    animator.addListener(FlyAwayEndListener(flyingRef, this.helper, layout, container, flyingImage))
                }
            }
        }
    }
}
