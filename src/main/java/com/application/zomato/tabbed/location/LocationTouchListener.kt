/*
 * Passes every touch on the watched view to ConsumerLocationFragment.onOutsideTouch, with a shared
 * mutable touch counter and the alert data. It returns false so the event is not consumed.
 */
package com.application.zomato.tabbed.location

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.data.AlertData
import kotlin.jvm.internal.Ref

class LocationTouchListener(val view: View, val touchCounter: Ref.IntRef, val alertData: AlertData, val fragment: ConsumerLocationFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        ConsumerLocationFragment.onOutsideTouch(view, touchCounter, alertData, fragment, event)
        return false
    }

}
