package com.zomato.notifications.permission

/**
 * Told what became of a notification-permission ask: the in-app sheet's buttons and the system
 * prompt's result. A granted or denied system result counts as a positive or negative answer
 * unless the implementer says otherwise.
 */
interface NotificationPermissionListener {
    fun onPositiveClick()

    fun onNegativeClick()

    fun onPermissionGranted() = onPositiveClick()

    fun onPermissionDenied() = onNegativeClick()

    fun onShouldShowRationale() {}

    fun onCloseClicked() {}
}
