package com.library.zomato.ordering.utils

import com.application.zomato.login.AllowedLoginsResponse
import com.zomato.commons.events.EventType
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.data.interfaces.StateChangeListener

/**
 * Start and resume set RecentTasksUtils.isLoggedIn; pause and stop clear it.
 */
class LoginStateTracker : EventType, StateChangeListener {

    override fun onStart() {
        RecentTasksUtils.enabled = true
    }

    override fun onStateChanged(isLoggedIn: Boolean) {
        RecentTasksUtils.enabled = true
    }

    override fun onResume() {
        RecentTasksUtils.enabled = true
    }

    override fun onPause() {
        RecentTasksUtils.enabled = false
    }

    override fun onStop() {
        RecentTasksUtils.enabled = false
    }

    override fun getKey(): String = LoginStateTracker::class.java.canonicalName

    companion object {
        /**
         * Shared across the process and stays null until assigned.
         */
        @JvmField
        var allowedLogins: AllowedLoginsResponse? = null

        @JvmField
        val INSTANCE = LoginStateTracker()

        @JvmField
        val SECOND_INSTANCE = LoginStateTracker()
    }
}
