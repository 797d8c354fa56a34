/*
 * Reports whether an activity is unusable: a null, finishing or destroyed activity all yield true.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.app.Activity

object ActivityStateUtils {
    @JvmStatic
    fun isActivityDead(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }

        val isFinishing = activity.isFinishing
        val isDead = activity.isDestroyed

        return isFinishing || isDead
    }
}
