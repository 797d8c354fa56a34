/*
 * A ScrollView whose scrolling can be turned off through scrollingEnabled. While it is disabled,
 * both touch handlers return false for ACTION_DOWN, so the view does not take the gesture. Every
 * other action goes to ScrollView unchanged.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView : ScrollView {

    /**
     * This starts false, so the view does not scroll until a caller sets it to true.
     */
    var scrollingEnabled: Boolean = false

    @JvmOverloads
    constructor(context: Context?,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    // A touch-down is only handled while scrolling is enabled
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            if (scrollingEnabled) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } else super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false for a touch-down tells Android the view does not want the gesture, so the
     * rest of that gesture's events are not delivered here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            if (scrollingEnabled) {
                super.onTouchEvent(ev)
            } else {
                false
            }
        } else super.onTouchEvent(ev)
    }
}
