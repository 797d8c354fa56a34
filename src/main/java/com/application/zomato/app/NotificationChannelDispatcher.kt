/*
 * Supplies the notification library with its ordered list of payload filters, together with
 * channel helpers. Each filter is built with this dispatcher and reads its context, so a single
 * instance ties them together. isChannelEnabled reports whether a channel can show notifications,
 * or on older Android whether the app's notifications can. getChannelSoundUri maps two channel ids
 * to bundled raw sounds.
 */
package com.application.zomato.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.application.zomato.R
import com.zomato.notifications.NotificationDependencies
import com.zomato.notifications.notification.parser.NotificationFilter

class NotificationChannelDispatcher(
    val context: Context
) : NotificationDependencies {

    var vibratePattern: LongArray = longArrayOf(0, 2000, 1000)

    /**
     * Iteration order is CleverTap, AOD sync, GCM broadcast, then unified chat.
     */
    private val parsers: MutableList<NotificationFilter?> = mutableListOf(
        CleverTapDeliveryParser(this),
        AodSyncNotificationParser(this),
        GcmBroadcastParser(this),
        UnifiedChatNotificationParser(this)
    )

    /**
     * Returns a live mutable iterator, so a caller's remove() deletes that filter from this
     * dispatcher's list.
     */
    override fun entries(): MutableIterator<NotificationFilter?>? {
        return parsers.iterator()
    }

    companion object {
        const val zeroValue = 0

        /**
         * On Android 8.0 and later, a null or empty channelId gives false. A missing channel or
         * NotificationManager counts as enabled, because a null importance is not equal to
         * IMPORTANCE_NONE. Older versions ignore channelId and report app-wide notification state,
         * and any exception gives false.
         */
        @JvmStatic
        fun isChannelEnabled(context: Context, channelId: String?): Boolean {
            var enabled = false
            try {

                //checks for notification permission for devices below Android 8.0
                val notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                if (notification) {
                    if (!TextUtils.isEmpty(channelId)) {
                        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                        val channel: NotificationChannel? = notificationManager?.getNotificationChannel(channelId)
                        enabled = channel?.importance != NotificationManager.IMPORTANCE_NONE
                    }
                    return enabled
                }
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            } catch (ex: Exception) {
                return false
            }
        }

    }

    fun getChannelSoundUri(id: String): Uri? {
        return when (id) {
            "alerts_sound" -> Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(R.raw.zum_notification_sound))
                .appendPath(context.resources.getResourceTypeName(R.raw.zum_notification_sound))
                .appendPath(context.resources.getResourceEntryName(R.raw.zum_notification_sound))
                .build()
            "alerts_extended_sound"-> Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.resources.getResourcePackageName(R.raw.zum_notification_sound_extended))
                .appendPath(context.resources.getResourceTypeName(R.raw.zum_notification_sound_extended))
                .appendPath(context.resources.getResourceEntryName(R.raw.zum_notification_sound_extended))
                .build()
            else -> null
        }
    }
}
