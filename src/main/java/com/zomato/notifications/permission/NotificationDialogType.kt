package com.zomato.notifications.permission

/**
 * SYSTEM asks through the platform prompt; IN_APP shows the in-app permission sheet.
 */
enum class NotificationDialogType {
    SYSTEM,
    IN_APP
}
