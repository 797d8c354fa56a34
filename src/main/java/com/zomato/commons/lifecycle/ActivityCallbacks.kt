/*
 * Contract for receiving an Activity when it is created, started, resumed or paused.
 */
package com.zomato.commons.lifecycle

import android.app.Activity

interface ActivityCallbacks {
    fun onActivityCreated(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
}
