package com.zomato.chatsdk.activities

import android.view.MotionEvent
import android.view.View

class TouchConsumer(private val touchCode: Int?): View.OnTouchListener {
    // Only the codes -2 and 99 consume the touch.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null code never matches, so the touch passes through to the view.
        return touchCode == -2 || touchCode == 99
    }
}
