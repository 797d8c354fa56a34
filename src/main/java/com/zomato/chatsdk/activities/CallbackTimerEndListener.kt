/*
 * When the circular timer finishes, shows the activity's callbackStatusEndText as status text, or
 * does nothing if it is null.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView

class CallbackTimerEndListener(val activity: CallbackActivity) : CircularTimerView.CircularTimerInteraction {
    override fun onTimerFinished() {
        activity.callbackStatusEndText?.let {
            activity.showStatusText(it)
        }
    }
}
