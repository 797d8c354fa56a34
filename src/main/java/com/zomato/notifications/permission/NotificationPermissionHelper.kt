package com.zomato.notifications.permission

import android.os.Build
import com.zomato.commons.helpers.SharedPrefs

object NotificationPermissionHelper {

    private const val ASK_INTERVAL_MS = 1296000000L // 15 days

    /**
     * The runtime permission exists from API 33; it can be asked for only while it is denied.
     */
    @JvmStatic
    fun canRequestPermission(): Boolean =
        Build.VERSION.SDK_INT >= 33 && NotificationPermissionUtils.isNotificationPermissionDenied()

    /**
     * The in-app sheet is shown while the permission is denied, the sheet is not on screen and the
     * user was not asked in the last 15 days.
     */
    @JvmStatic
    fun shouldShowPermissionDialog(): Boolean {
        if (!NotificationPermissionUtils.isNotificationPermissionDenied() || NotificationPermissionFragment.isShowing) {
            return false
        }
        val askedAt = SharedPrefs.getLong(NotificationPermissionUtils.KEY_PUSH_PERMISSION_ASKED_TS, 0L)
        return System.currentTimeMillis() - askedAt >= ASK_INTERVAL_MS
    }
}
