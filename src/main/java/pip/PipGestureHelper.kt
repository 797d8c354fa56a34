/*
 * Turns fling gestures into four-direction swipe callbacks and declares the listener and view
 * contracts used by PipVideoViewModel. It also holds one shared slot for such a view model.
 */
package pip

import android.view.GestureDetector
import android.view.MotionEvent
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import kotlin.math.abs

object PipGestureHelper {

    /**
     * Process-wide mutable slot; nothing in this object assigns or clears it.
     */
    var instance: PipVideoViewModel? = null

    class SwipeGestureListener(val callback: SwipeListener? = null) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Branches are tested in order, so a diagonal fling that passes both axes reports only
            // the horizontal one. For example, e1.x - e2.x = 150 with velocityX 300 calls
            // onSwipeLeft even if the vertical move is larger. A match returns true even when
            // callback is null.
            return when {
                e1!!.x - e2.x > 120 && abs(velocityX) > 200 -> {
                    callback?.onSwipeLeft()
                    true
                }

                e2.x - e1!!.x > 120 && abs(velocityX) > 200 -> {
                    callback?.onSwipeRight()
                    true
                }

                e1!!.y - e2.y > 120 && abs(velocityY) > 200 -> {
                    callback?.onSwipeUp()
                    true
                }

                e2.y - e1!!.y > 120 && abs(velocityY) > 200 -> {
                    callback?.onSwipeDown()
                    true
                }

                else -> false
            }
        }
    }

    interface SwipeListener {
        fun onSwipeUp()
        fun onSwipeDown()
        fun onSwipeLeft()
        fun onSwipeRight()
    }

    interface PipView : VideoInteractionListener {
        fun isPlayerAttached() : Boolean
        fun onPlayerPause()
        fun releasePlayer()
    }
}
