/*
 * Posts support-chat push notifications and keeps the SharedPrefs records needed to rebuild and
 * later cancel them. showNotification adds each thread key to a stored string set and appends the
 * incoming message to a per-thread JSON list capped at six entries. It then reads that list back
 * to fill an inbox-style notification. The notification id and the PendingIntent request code are
 * both the hash of the thread key, so a later push for the same token and group type replaces the
 * earlier notification. dismissNotifications walks the same stored set to cancel matching
 * notifications and delete their message lists.
 */
package com.zomato.chatsdk.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.application.zomato.R
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.getTrimmedText
import com.zomato.zimageloader.ZImageLoader

object SupportNotificationHelper {

    /**
     * Thread keys of the posted notifications; callers read the set as a copy, edit it and write
     * it back whole.
     */
    private const val PREFS_KEY_IDS = "support_notification_ids"
    /**
     * Key format for a thread's message list, filled with the token and then the group type (or
     * the second part of a stored key).
     */
    private const val PREFS_KEY_MESSAGES_PREFIX = "support_notify-%s-%s"
    private const val MAX_MESSAGES_PER_THREAD = 6

    /**
     * Cancels each stored thread whose key, split on "~", has a first part equal to the argument,
     * then drops that key and its message list; a null argument matches no key, because split
     * always returns at least one part.
     */
    fun dismissNotifications(externalSdKh: String?) {
        val context = ChatSdk.requireApplication()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val currentIds = getStoredNotificationIds()
        currentIds.forEach { threadKey ->
            val parts = threadKey.split("~")
            val thId = parts.getOrNull(0)
            if (thId == externalSdKh) {
                notificationManager?.cancel(threadKey.hashCode())
                // Rereads the set on every match so removals from earlier iterations are kept,
                // while the loop itself runs over the snapshot taken before it.
                val updatedIds = getStoredNotificationIds()
                updatedIds.remove(threadKey)
                SharedPrefs.putStringSet(PREFS_KEY_IDS, updatedIds)
                // A key without "~" gives an empty second part here, so the message key is built
                // with an empty group part.
                val externalSdKh = parts.getOrNull(1).orEmpty()
                val messagesKey = String.format(PREFS_KEY_MESSAGES_PREFIX, thId, externalSdKh)
                SharedPrefs.remove(messagesKey)
            }
        }
    }

    /**
     * Does nothing, neither storing nor showing, when the id taken from the deeplink equals
     * ChatSdk.sdkToken.
     */
    fun showNotification(data: Map<String, String?>, intent: Intent?) {
        val notificationChannel = ChatUiKit.getColor(R.color.sushi_zred)
        val title = data["title"]
        val message = data["message"]
        val imageUrl = data["image_url"]
        val deeplink = data["deeplink"]
        val groupType = data["group_type"].orEmpty()
        val sdkToken = deeplink?.let { ChatSDKDeepLinkRouter.getIdFromUri(it) }
        if (ChatSdk.sdkToken != sdkToken) {
            // A null token still yields a key because the template renders it as "null": for
            // example, group type "order" gives "nullorder".
            val notificationId = "$sdkToken$groupType"
            val requestCode = notificationId.hashCode()

            // The key is saved before anything is shown, so dismissNotifications can find it even
            // if posting fails later.
            val updatedIds = getStoredNotificationIds()
            updatedIds.add(notificationId)
            SharedPrefs.putStringSet(PREFS_KEY_IDS, updatedIds)

            if (sdkToken != null && message != null) {
                val messageHistory = ArrayList(getStoredMessages(sdkToken, groupType).orEmpty())
                // Each message is passed through getTrimmedText with a limit of 100 before it
                // joins the history.
                messageHistory.add(getTrimmedText(100, message, "", ""))
                val messagesKey = String.format(PREFS_KEY_MESSAGES_PREFIX, sdkToken, groupType)
                // Keep only the latest messages of the thread
                val messagesToStore =
                    if (MAX_MESSAGES_PER_THREAD >= messageHistory.size) messageHistory.toList()
                    else messageHistory.subList(
                        messageHistory.size - MAX_MESSAGES_PER_THREAD,
                        messageHistory.size
                    )
                // For example, seven entries after the append give subList(1, 7), so the oldest is
                // dropped and six are written as a JSON array.
                SharedPrefs.putString(messagesKey, ChatJsonUtils.toJson(messagesToStore))
            }

            val context = ChatSdk.requireApplication()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val applicationInfo = ChatSdk.requireApplication().applicationInfo
            val labelRes = applicationInfo.labelRes
            // A labelRes of 0 means there is no label resource, so the literal label is used
            // instead.
            val appLabel = if (labelRes == 0)
                applicationInfo.nonLocalizedLabel.toString()
            else
                ChatSdk.requireApplication().getString(labelRes)

            val channelName = "Unified-Support: $appLabel"
            val channelId = "Unified-Support:${context.packageName}"

            // Channels exist only from Android O; posting with the same channel id again does not
            // add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply { description = "Unified-Support Alerts" }
                notificationManager?.createNotificationChannel(channel)
            }

            // FLAG_UPDATE_CURRENT with the per-thread request code lets a newer intent replace the
            // extras of the earlier one for the same thread; FLAG_IMMUTABLE is added from API 23
            // on.
            val pendingIntent = PendingIntent.getActivity(
                ChatSdk.requireApplicationInstance(),
                requestCode,
                intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val inboxStyle = NotificationCompat.InboxStyle()
            // Lines come from prefs, so they include the message just stored; when the token or
            // message was null, only the earlier history is shown.
            getStoredMessages(sdkToken, groupType)?.forEach { storedMsg ->
                inboxStyle.addLine(storedMsg)
            }

            val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(R.drawable.notification_icon)
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        ChatSdk.requireApplication().resources,
                        R.mipmap.ic_launcher
                    )
                )
                setColor(notificationChannel)
                setContentTitle(title)
                setAutoCancel(true)
                setStyle(inboxStyle)
                setContentText(message)
                setContentIntent(pendingIntent)

                // The remote image replaces the launcher icon only when the synchronous load
                // returns a bitmap, and notify runs only after that load finishes.
                if (!imageUrl.isNullOrEmpty()) {
                    val bitmap = ZImageLoader.loadBitmapSync(imageUrl)
                    if (bitmap != null) {
                        setLargeIcon(bitmap)
                    }
                }
            }
            notificationManager?.notify(requestCode, notificationBuilder.build())
        }
    }

    /**
     * Returns a mutable copy; changes take effect only after the caller writes it back with
     * putStringSet.
     */
    fun getStoredNotificationIds(): MutableSet<String> {
        val storedIds = SharedPrefs.getStringSet(PREFS_KEY_IDS, setOf())
        return storedIds.toMutableSet()
    }

    /**
     * A null thId gives null, a missing key reads as "[]" and so gives an empty list, and a null
     * parse result also gives null.
     */
    fun getStoredMessages(thId: String?, externalSdKh: String?): ArrayList<String>? {
        if (thId == null) return null
        val messagesKey = String.format(PREFS_KEY_MESSAGES_PREFIX, thId, externalSdKh)
        val rawJson = SharedPrefs.getString(messagesKey, "[]")
        val messagesArray = ChatJsonUtils.fromJson(Array<String>::class.java, rawJson)
        return messagesArray?.let { ArrayList(it.asList()) }
    }
}
