/*
 * Drives the global RecentTasksUtils.enabled flag from lifecycle callbacks and login state. Start
 * and resume turn it on, pause and stop turn it off, and onStateChanged copies the login flag.
 * Whichever call comes last decides the value, so a resume after logging out turns it back on.
 */
package com.library.zomato.ordering.utils

import com.application.zomato.login.AllowedLoginsResponse
import com.zomato.commons.events.EventType
import com.zomato.crystal.util.RecentTasksUtils

class LoginStateTracker : EventType {

    fun onStart() {
        RecentTasksUtils.enabled = true
    }

    fun onStateChanged(isLoggedIn: Boolean) {
        RecentTasksUtils.enabled = isLoggedIn
    }

    fun onResume() {
        RecentTasksUtils.enabled = true
    }

    fun onPause() {
        RecentTasksUtils.enabled = false
    }

    fun onStop() {
        RecentTasksUtils.enabled = false
    }

    override fun getKey(): String = LoginStateTracker::class.java.canonicalName

    /**
     * The companion posts under the same key as the instances, so callers may subscribe with the
     * class name itself.
     */
    companion object : EventType {

        override fun getKey(): String = LoginStateTracker::class.java.canonicalName

        /**
         * The companion keeps a shared AllowedLoginsResponse that any caller can read or replace.
         */
        @JvmField
        var allowedLogins: AllowedLoginsResponse? = null

        @JvmField
        val INSTANCE = LoginStateTracker()

        @JvmField
        val SECOND_INSTANCE = LoginStateTracker()
    }
}
