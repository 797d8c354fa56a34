package com.zomato.notifications.permission

/**
 * One request to ask for the notification permission, and who hears the answer.
 */
data class NotificationDialogConfig(
    val dialogType: NotificationDialogType,
    val listener: NotificationPermissionListener?
)
