/*
 * Touch listener that turns a quick press and release into a showcase click. The press time is
 * kept in a shared mutable reference.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DoubleTapTouchListener(
    private val lastTouchDown: Ref.ObjectRef<Long?>,
    private val owner: VideoShowcaseVH
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val objectRef = lastTouchDown
        val videoShowcaseVH = owner
        val action = motionEvent.action
        if (action != 0) {
            if (action == 1) {
                // With no press recorded, the fallback of -200 makes the gap exceed 200 ms, so no
                // click fires. For example, a press at 1000 and a release at 1150 give a gap of
                // 150, which fires the click and clears the press.
                val lastDownTime = objectRef.element ?: -200L
                if (System.currentTimeMillis() - lastDownTime < 200L) {
                    videoShowcaseVH.onShowcaseClicked()
                    objectRef.element = null
                }
            }
        } else {
            objectRef.element = System.currentTimeMillis()
        }
        // Consumes every event.
        return true
    }
}
