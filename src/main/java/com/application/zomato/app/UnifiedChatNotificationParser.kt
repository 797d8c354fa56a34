/*
 * Takes notifications that deep-link into unified support, and for default-flow chats it also
 * pushes the unread chat badge count out through a local broadcast. matches returns true for every
 * unified-support deeplink and false, with no side effects, for all other payloads.
 */
package com.application.zomato.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationFilter

class UnifiedChatNotificationParser(
    private val channelManager: NotificationChannelDispatcher
) : NotificationFilter {

    /**
     * Matches only payloads whose "deeplink" host is unified-support. These are shown as a support
     * notification that opens DeepLinkRouter, with that deeplink passed as the uri.
     */
    override fun matches(payload: NotificationPayload): Boolean {
        val rawData = payload.rawData
        val deeplink = rawData?.get("deeplink")
        var isNewChatOnServer = false
        // The host check reads "deeplink" from rawData, while the uri extra and the flowType query
        // parameter come from payload.deeplink.
        if (deeplink != null) {
            val deeplinkUri = Uri.parse(deeplink)
            if (deeplinkUri != null && deeplinkUri.host == "unified-support") {
                val intent = Intent(channelManager.context, DeepLinkRouter::class.java)
                val bundle = Bundle()
                bundle.putString("uri", payload.deeplink)
                intent.putExtras(bundle)


                // rawData is non-null here because deeplink was read from it.
                SupportNotificationHelper.showNotification(rawData!!, intent)
                // For a default flow type, the stored "unread_chat_count" plus one is broadcast: a
                // stored 3 sends chat_count 4. This method does not write the new count back to
                // SharedPrefs.
                if (ChatJsonUtils.isDefaultFlowType(Uri.parse(payload.deeplink).getQueryParameter("flowType"))) {
                    // when chat
                    val unreadChatCount = SharedPrefs.getInt(
                        "unread_chat_count", 0
                    )
                    val unreadIntent =
                        Intent("zomato_chat_broadcast_count")
                    unreadIntent.putExtra(
                        "chat_count", unreadChatCount + 1
                    )
                    val context = UnifiedChatHelper.appContext
                    // The broadcast is skipped when UnifiedChatHelper has no app context, but the
                    // notification has already been shown and true is still returned.
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(unreadIntent)
                    }
                }
                isNewChatOnServer = true
            }
        }

        return isNewChatOnServer
    }
}
