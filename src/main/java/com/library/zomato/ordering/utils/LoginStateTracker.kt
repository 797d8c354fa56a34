package com.library.zomato.ordering.utils

import com.application.zomato.login.AllowedLoginsResponse
import com.google.android.gms.internal.measurement.rc
import com.google.android.gms.internal.measurement.sc
import com.google.android.gms.measurement.internal.z
import com.zomato.commons.events.EventType
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.data.interfaces.StateChangeListener

/**
 * Start and resume set RecentTasksUtils.isLoggedIn; pause and stop clear it.
 */
class LoginStateTracker : EventType, z, StateChangeListener {

    override fun onStart() {
        RecentTasksUtils.isLoggedIn = true
    }

    override fun onStateChanged(isLoggedIn: Boolean) {
        RecentTasksUtils.isLoggedIn = true
    }

    override fun onResume() {
        RecentTasksUtils.isLoggedIn = true
    }

    override fun onPause() {
        RecentTasksUtils.isLoggedIn = false
    }

    override fun onStop() {
        RecentTasksUtils.isLoggedIn = false
    }

    override fun getKey(): String = LoginStateTracker::class.java.canonicalName

    override fun zza(): Any? {
        // Reading the field makes sure its class is initialized.
        val defaults: List<*>? = com.google.android.gms.measurement.internal.b0.a
        // Throws ClassCastException if the value from zza is not an sc.
        return (rc.b.a.zza() as sc).c()
    }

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
