/*
 * Finishes a logout on the UI side. It notifies the listener, reads a status and a message from
 * the result array, and on success sends the user to login and clears the session. On failure it
 * shows the message.
 */
package com.application.zomato.main

import android.content.Context
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.login.v2.LoginActivityV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.getActivity
import java.lang.ref.WeakReference

internal suspend fun executePostLogout(listener: MainCallback?, activityWeakReference: WeakReference<Context>, result: Array<Any?>?, callback: ProgressCallback?) {
    // The listener is notified before the activity check, so it still hears completion when the
    // activity is already gone.
    listener?.onComplete()

    val activity = activityWeakReference.get().getActivity()
    if (activity == null) return


    result?.let {
        var responseString = ""
        var message = ""
        // Index 0 holds the status and index 1 the message. Missing or non-string entries become
        // "", so a one-element result shows an empty toast.
        if (it.isNotEmpty()) {
            responseString = it?.get(0) as? String ?: ""
        }

        if (it.size > 1) {
            message = it?.get(1) as? String ?: ""
        }

        // The status is compared to the SUCCESS resource string without regard to case.
        if (responseString.equals(ResourceHelper.getString(R.string.SUCCESS), true)) {
            // No user is signed in any more: go back to the login screen
            if (SharedPrefs.getInt("uid", 0) == 0) {
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                val loginIntent = LoginActivityV2.newIntent(activity.applicationContext, "Logout")
                loginIntent.putExtra("fromSplash", true)
                activity.startActivity(loginIntent)
            }
            // The activity finishes even when a uid is still stored, and the session is cleared
            // only after that.
            activity.finish()

            LogoutHelper.clearUserSession(activity)
        } else {
            callback?.showProgress(false)
            Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }
}
