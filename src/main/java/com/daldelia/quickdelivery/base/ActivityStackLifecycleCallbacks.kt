/*
 * Adapts Android activity lifecycle events into stack tracking by forwarding everything to a
 * wrapped ActivityStackTracker. Creation pushes the activity and destruction removes it, so the
 * wrapped tracker's stack follows the real back stack. Only onActivityCreated and
 * onActivityDestroyed have effects. Calls to saveStackState and finishToSavedState pass straight
 * through, so callers can use this object as the single controller once it is registered.
 */
package com.daldelia.quickdelivery.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityStackLifecycleCallbacks(
    private val activityStackProvider: ActivityStackTracker
) : Application.ActivityLifecycleCallbacks, ActivityStackTracker {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Pushing on creation keeps the tracker's order equal to launch order, which
        // finishToSavedState relies on when popping from the top.
        pushActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removal happens on destroy so entries are dropped whether the activity finished itself
        // or was finished by the tracker.
        removeActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun saveStackState() = activityStackProvider.saveStackState()

    override fun pushActivity(activity: Activity) = activityStackProvider.pushActivity(activity)

    override fun finishToSavedState() = activityStackProvider.finishToSavedState()

    override fun removeActivity(activity: Activity) = activityStackProvider.removeActivity(activity)
}
