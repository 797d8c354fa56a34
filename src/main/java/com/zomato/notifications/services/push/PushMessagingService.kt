package com.zomato.notifications.services.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.NotificationsTokenSync
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * The app's push entry point: builds the kit's payload from the message's data and hands it to the
 * kit's handler. A filter that matches the payload claims it; otherwise the handler shows it.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        NotificationsTokenSync.scheduleTokenRefresh(this, NotificationsTokenSync.NotificationKeys.firebaseUpdateKey)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val handler = NotificationsKit.current?.notificationController?.value?.handler ?: return
        val payload = NotificationPayload.Companion.Builder(message.data).apply { remoteMessage = message }.build()
        val filters = handler.entries()
        while (filters?.hasNext() == true) {
            if (filters.next()?.matches(payload) == true) return
        }
        val isImageDisplayed = handler.display(payload)
        handler.recordLastDisplayTime()
        handler.trackReceived(payload.trackId.orEmpty(), payload.deeplink.orEmpty(), payload.activeTracking, true, isImageDisplayed)
    }
}
