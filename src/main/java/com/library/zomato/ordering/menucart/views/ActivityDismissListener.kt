/*
 * Finishes the activity passed in when the dialog this listener is set on is dismissed, skipping
 * finish when AppIntentUtils reports the activity as already gone.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.zomato.zdatakit.utils.AppIntentUtils

class ActivityDismissListener constructor(activity: FragmentActivity) : DialogInterface.OnDismissListener {

    val activity: Activity = activity

    override fun onDismiss(dialog: DialogInterface?) {
        if (!AppIntentUtils.isActivityGone(activity)) {
            activity.finish()
        }
    }
}
