package com.zomato.chatsdk.chatuikit.snippets

import android.view.MotionEvent
import android.view.View

/**
 * The state is fixed at construction, so a new listener must be installed on every state change.
 */
class TouchConsumeListener(private val playbackState: Int?) : View.OnTouchListener {
    // Consumes touches (blocking seeking) while the state is -2 or 99
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return playbackState == -2 || playbackState == 99
    }
}
