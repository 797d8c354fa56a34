/*
 * Keeps weak references to activities launched after a saved point, so it can finish back to that
 * point later. Activities are recorded only after saveStackState has stored a size.
 * finishToSavedState pops and finishes activities until the stack returns to that size.
 * removeActivity drops finished top entries and forgets saved points deeper than the stack.
 */
package com.daldelia.quickdelivery.base

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

class DefaultActivityStackTracker : ActivityStackTracker {

    private val savedState = mutableMapOf<String, Int>()
    private val activityStack = Stack<WeakReference<Activity>>()

    override fun saveStackState() {
        savedState["sdk_root_stack"] = activityStack.size
    }

    override fun pushActivity(activity: Activity) {
        // Activities created before any save are never tracked.
        if (savedState.isNotEmpty()) {
            activityStack.push(WeakReference(activity))
        }
    }

    override fun finishToSavedState() {
        // With no saved size the comparison is against null and never matches, so every tracked
        // activity is finished. With a saved size of 2 and four entries, the top two are finished.
        while (!activityStack.isEmpty() && activityStack.size != savedState["sdk_root_stack"]) {
            activityStack.pop().get()?.finish()
        }
    }

    override fun removeActivity(activity: Activity) {
        // Only the top entry is removed. An activity destroyed lower in the stack keeps its
        // reference.
        if (!activityStack.empty() && activityStack.peek().get() == activity) {
            activityStack.pop()
        }
        val keysToRemove = savedState.keys.filter { stackName ->
            (savedState[stackName] ?: 0) > activityStack.size
        }
        for (key in keysToRemove) {
            savedState.remove(key)
        }
    }
}
