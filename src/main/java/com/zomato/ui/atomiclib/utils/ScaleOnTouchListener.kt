package com.zomato.ui.atomiclib.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback: shrinks the touched view to [scale] while a finger is down and restores it on
 * release or cancel, animating over [duration] ms. onTouch returns [consumeTouch], so with false
 * the view's click listener still receives the tap.
 */
class ScaleOnTouchListener(
    private val scale: Float,
    private val duration: Long,
    private val consumeTouch: Boolean
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> v?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(duration)?.start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(duration)?.start()
        }
        return consumeTouch
    }
}
