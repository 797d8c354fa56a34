/*
 * Watches incoming notification payloads that are not yet handled. When a payload carries both a
 * non-empty "tab_id" and "status" value, it broadcasts the tab id locally and starts an AOD sync
 * through AODManager, using the context of the shared NotificationChannelDispatcher. matches
 * returns false in every case.
 */
package com.application.zomato.app

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.library.zomato.ordering.aod.AODAlarmReceiver
import com.library.zomato.ordering.aod.AODManager
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationFilter

class AodSyncNotificationParser(
    private val channelManager: NotificationChannelDispatcher
) : NotificationFilter {

    override fun matches(payload: NotificationPayload): Boolean {

        val data = payload.extraData

        if (!payload.isHandled) {
            val tabId = data?.get("tab_id")
            val status = data?.get("status")
            if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(status)) {
                OrderSDK.getInstance()
                val context = channelManager.context

                if (!TextUtils.isEmpty(tabId)) {
                    val tabPushNotification = Intent("gcm-push-tab-notification")
                    tabPushNotification.putExtra("tab_id", tabId)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(tabPushNotification)
                }

                // The intent targets AODAlarmReceiver with action "SYNC_AOD", but it is handed
                // straight to AODManager.onAlarmReceived with source "notification" instead of
                // being broadcast.
                var syncIntent = Intent(context, AODAlarmReceiver::class.java)
                syncIntent.action = "SYNC_AOD"
                AODManager.onAlarmReceived(context, syncIntent, "notification")
            }
        }

        return false
    }
}
