/*
 * Routes LiveData updates to HomeActivity by observer type: 0 pauses or resumes video from an
 * EventMessage's Boolean data, 1 requests a location update, and 2 switches the window's
 * soft-input mode.
 */
package com.application.zomato.tabbed.home

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage

class HomeActivityObserver(private val activity: HomeActivity, private val observerType: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (observerType) {
            0 -> {
                val eventData = (t as EventMessage).data
                activity.pauseOrResumeVideo(eventData as? Boolean)
            }
            1 -> activity.fetchLocationUpdate()
            // Any value other than true, including null, selects SOFT_INPUT_ADJUST_NOTHING.
            2 -> activity.window?.setSoftInputMode(if (t == true) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            else -> Unit
        }
    }
}
