/*
 * Recognises CleverTap pushes by turning the raw data into a Bundle and asking CleverTapAPI. For
 * those with a non-empty "nm" value it records a "Notification_Delivered" event, and it renders
 * the notification through CleverTap's FCM handler. It returns true for every CleverTap payload,
 * whatever happens in the logging or rendering steps, and false for all others.
 */
package com.application.zomato.app

import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationFilter

class CleverTapDeliveryParser(
    private val channelManager: NotificationChannelDispatcher
) : NotificationFilter {

    override fun matches(payload: NotificationPayload): Boolean {
        val bundle = CommonExtensions.toBundle(payload.rawData)
        val isCtPush = CleverTapAPI.getNotificationInfo(bundle).fromCleverTap
        if (isCtPush) {
            if (!TextUtils.isEmpty(bundle.getString("nm"))) {
                val cleverTapEvent = CleverTapTracker.createEvent("Notification_Delivered")
                cleverTapEvent.addProperty(bundle.getString("wzrk_id"), "Campaign_ID")
                cleverTapEvent.addProperty(NotificationChannelDispatcher.isChannelEnabled(channelManager.context, payload.channelId), "Notification_Channel_Active")
                // addProperty takes the value first and the property name second. Campaign_Type is
                // "PUSH" only when the "wzrk-pn" boolean is true; otherwise it is an empty string,
                // and image is true whenever "wzrk-bp" is present.
                cleverTapEvent.addProperty(if (bundle.getBoolean("wzrk-pn")) "PUSH" else "", "Campaign_Type")
                cleverTapEvent.addProperty(!(bundle.getString("wzrk-bp") == null), "image")
                CleverTapUtils.sendEvent(cleverTapEvent)
            }
            payload.remoteMessage?.let { message ->
                channelManager.context.let { context ->
                    try {
                        // Rendering failures are logged to CrashReporter and swallowed, so matches
                        // still returns true; with no remoteMessage nothing is rendered.
                        com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler().createNotification(context.applicationContext, message)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                }
            }
        }
        return isCtPush
    }
}
