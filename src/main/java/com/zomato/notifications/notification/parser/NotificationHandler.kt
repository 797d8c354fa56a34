/*
 * Defines what a notification handler must support: displaying and cancelling notifications,
 * reporting payload impressions and receipt, recording display time, and exposing filters through
 * the inherited entries().
 */
package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

interface NotificationHandler : NotificationEntrySource {
    fun display(payload: NotificationPayload): Boolean
    fun cancel(id: Int)
    fun trackPayload(payload: NotificationPayload)
    fun recordLastDisplayTime()
    fun trackReceived(
        trackId: String,
        deeplink: String,
        shouldTrack: Boolean,
        isDisplayed: Boolean,
        isImageDisplayed: Boolean
    )
}
