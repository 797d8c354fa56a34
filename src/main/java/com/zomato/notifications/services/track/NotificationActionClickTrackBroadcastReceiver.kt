/*
 * Handles a tap on a notification action button by cancelling the notification and resolving the
 * action's primary and secondary items when kit dependencies are present. It then schedules a
 * click-track job. The NotificationAction arrives as a serializable extra, and its tracking params
 * are turned into JSON so they fit the string-only bundle that TrackNotificationHelper copies into
 * job extras.
 */
package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.application.zomato.app.uikit.resolveActionItem
import android.os.Bundle
import com.zomato.notifications.NotificationsKit
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.utils.NotificationJsonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class NotificationActionClickTrackBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra, or one of another type, gives null, and then the receiver does nothing.
        val action = intent?.getSerializableExtra("notif_action") as? NotificationAction

        if (context != null && intent != null && action != null) {
            // Without the extra the id falls back to 0, and that id is still passed to cancel.
            val notificationId = intent.getIntExtra("notification_id", 0)
            NotificationsKit.current?.notificationController?.value?.handler?.cancel(notificationId)

            NotificationsKit.current?.let {
                it.dependencies?.let {
                    (action.primaryAction as? ActionItemData)?.let { actionButton -> resolveActionItem(context, actionButton, null) }
                    (action.secondaryAction as? ActionItemData)?.let { actionButton -> resolveActionItem(context, actionButton, null) }
                    // Collapse the notification shade
                    context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
            }

            val trackId = action.trackingParams?.get("track_id")
            // Tracking is scheduled only when a non-empty track_id is present among the action's
            // tracking params.
            if (!TextUtils.isEmpty(trackId) && action.trackingParams != null) {
                val params = Bundle().apply { putString("track_id", trackId) }
                params.putString("track_extras", NotificationJsonUtils.toJson2(action.trackingParams!!))

                TrackNotificationHelper.scheduleClickTrack(context, params)
            }
        }

    }
}
