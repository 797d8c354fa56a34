/*
 * For each payload not already handled, sends a local "gcm-push-notification" broadcast with no
 * extras, using the dispatcher's context. It returns false in every case.
 */
package com.application.zomato.app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationFilter

class GcmBroadcastParser(
    private val channelManager: NotificationChannelDispatcher
) : NotificationFilter {

    override fun matches(payload: NotificationPayload): Boolean {
        if (!payload.isHandled) {
            val pushNotification = Intent("gcm-push-notification")
            LocalBroadcastManager.getInstance(channelManager.context).sendBroadcast(pushNotification)
        }
        return false
    }
}
