package com.zomato.notifications.permission

import androidx.core.app.NotificationManagerCompat
import com.zomato.commons.helpers.AppContextHolder
import com.zomato.commons.helpers.SharedPrefs

object NotificationPermissionUtils {

    const val KEY_PUSH_PERMISSION_ASKED = "push_permission_asked"
    const val KEY_PUSH_PERMISSION_ASKED_TS = "push_permission_asked_ts"

    /**
     * True when the app may not post notifications. With no context yet, notifications are
     * taken as allowed.
     */
    @JvmStatic
    fun isNotificationPermissionDenied(): Boolean {
        val context = AppContextHolder.contextRef?.get() ?: return false
        return !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Records that the user was asked, and when (the 15-day prompt windows read it).
     */
    @JvmStatic
    fun markPushPermissionAsked() {
        SharedPrefs.putBoolean(KEY_PUSH_PERMISSION_ASKED, true)
        SharedPrefs.putLong(KEY_PUSH_PERMISSION_ASKED_TS, System.currentTimeMillis())
    }

    /**
     * Query params telling the server whether push notifications are allowed ("1") or not ("0").
     */
    @JvmStatic
    fun buildPermissionParams(): Map<String, String> =
        mapOf("is_push_permission_given" to if (isNotificationPermissionDenied()) "0" else "1")
}
