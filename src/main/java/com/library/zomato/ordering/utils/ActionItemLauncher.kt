/*
 * Acts as a keyed event whose key is its canonical class name, and keeps shared companion values:
 * a one-entry orientation attribute array, two instances and a static launcher.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemLauncher : com.zomato.commons.events.KeyedEvent {
    override fun getKey(): String = ActionItemLauncher::class.java.canonicalName

    companion object {
        @JvmField
        val orientationAttrs = intArrayOf(android.R.attr.orientation)
        @JvmField
        val instance = ActionItemLauncher()
        @JvmField
        val alternateInstance = ActionItemLauncher()

        @JvmStatic
        fun launchAction(callbacks: com.application.zomato.ordertracking.OrderTrackingCallbacks, actionItemData: ActionItemData, activity: Activity, submitCallback: com.zomato.crystal.view.RatingSubmitCallback? = null) {
            // Passes the action straight to the callbacks, with null as the fourth argument.
            callbacks.resolveActionItemData(actionItemData, activity, submitCallback, null)
        }
    }
}
