/*
 * Extends the controller with the push and remove events that feed it.
 */
package com.daldelia.quickdelivery.base

import android.app.Activity

interface ActivityStackTracker : ActivityStackController {
    fun pushActivity(activity: Activity)
    fun removeActivity(activity: Activity)
}
