/*
 * Registers the app's fixed set of notification channels with Android and reports whether a given
 * channel is enabled. createChannels builds a list of AppNotificationChannel definitions and turns
 * each into a platform NotificationChannel with its importance and description. One channel may
 * also get a sound from the dispatcher, and one gets a vibration pattern. All channels are then
 * registered in a single call. On API 26+, isChannelEnabled reads the channel back from
 * NotificationManager, so it throws ChannelNotRegisteredException unless createChannels (directly
 * or via initialize) ran first. Below API 26 no channels are created and the check falls back to
 * the app-wide notification setting.
 */
package com.zomato.notifications.notification.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.application.zomato.R
import com.application.zomato.app.NotificationChannelDispatcher
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.notifications.NotificationDependencies
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance.IMPORTANCE_DEFAULT
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance.IMPORTANCE_HIGH
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance.IMPORTANCE_LOW
import com.zomato.notifications.notification.channels.AppNotificationChannel.Importance.IMPORTANCE_MIN

/**
 * notificationsConfig must be a NotificationChannelDispatcher, because createChannels casts it to
 * that type and any other implementation fails there with ClassCastException.
 */
class AppNotificationChannelManager constructor(
    private val appContext: Context,
    private val notificationChannelProvider: ChannelProvider,
    private val notificationsConfig: NotificationDependencies
) : ChannelInitializer, ChannelStatusChecker {

    /**
     * Returns this same instance, so code holding only the ChannelInitializer interface can reach
     * the concrete manager.
     */
    override val channelManager: AppNotificationChannelManager
        get() = this

    /**
     * Builds a definition only to read its id, so the result is always "z_others". That is the
     * same id createChannels registers as the catch-all channel; the looked-up name does not
     * affect the return value.
     */
    override fun getOthersChannelId(): String = AppNotificationChannel(
        "z_others",
        ResourceHelper.getString(R.string.notification_channel_others)
    ).id

    /**
     * Only delegates, so initialize and createChannels register exactly the same channel set.
     */
    override fun initialize() = createChannels()

    /**
     * On API 26+ an unknown id throws instead of returning false, so callers can tell an
     * unregistered channel apart from one the user disabled.
     */
    @Throws(ChannelNotRegisteredException::class)
    override fun isChannelEnabled(id: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager: NotificationManager = appContext.getSystemService(NotificationManager::class.java)!!
            val channel: NotificationChannel? = manager.getNotificationChannel(id)
            if (channel != null) {
                // A channel counts as disabled only when its importance is none; every other
                // level, even min, counts as enabled.
                channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
            } else {
                throw ChannelNotRegisteredException(id)
            }
        } else {
            // Channels do not exist before API 26, so the id is ignored, the app-wide notification
            // switch decides, and nothing is thrown.
            NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        }
    }

    override fun createChannels() {
        // Below API 26 this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = ArrayList<NotificationChannel>()
            // These audio attributes, which mark custom sounds as notification sonification, are
            // shared by every channel that receives a sound.
            val notificationBuilder = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            val channelsDefinition = ArrayList<AppNotificationChannel>()
            channelsDefinition.add(
                AppNotificationChannel("social", ResourceHelper.getString(R.string.notification_channel_social))
            )
            channelsDefinition.add(
                AppNotificationChannel("offers", ResourceHelper.getString(R.string.notification_channel_offers))
            )

            // Chat and both alert channels share IMPORTANCE_HIGH; every other definition falls
            // back to the constructor default, IMPORTANCE_DEFAULT.
            val importance = IMPORTANCE_HIGH
            channelsDefinition.add(
                AppNotificationChannel(
                    "chat",
                    ResourceHelper.getString(R.string.notification_channel_chat),
                    importance
                )
            )
            channelsDefinition.add(
                AppNotificationChannel(
                    "alerts_sound",
                    ResourceHelper.getString(R.string.notification_channel_alerts),
                    importance
                )
            )
            channelsDefinition.add(
                AppNotificationChannel(
                    "alerts_extended_sound",
                    ResourceHelper.getString(R.string.notification_channel_alerts_extended),
                    importance
                )
            )

            channelsDefinition.add(
                AppNotificationChannel(
                    "subscription",
                    ResourceHelper.getString(R.string.subscriptions)
                )
            )

            channelsDefinition.add(
                AppNotificationChannel(
                    "media_upload",
                    ResourceHelper.getString(R.string.notification_channel_media_uploads)
                )
            )

            // Must keep the same id that getOthersChannelId returns, so isChannelEnabled on that
            // id finds a registered channel.
            channelsDefinition.add(
                AppNotificationChannel("z_others", ResourceHelper.getString(R.string.notification_channel_others))
            )

            for (channel in channelsDefinition) {
                // The when is an exhaustive expression over the enum, so adding an Importance
                // value stops compilation until it is mapped here.
                val notificationImportance = when (channel.importance) {
                    IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
                    IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
                    IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                    IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
                }
                val notificationChannel =
                    NotificationChannel(channel.id, channel.name, notificationImportance)
                // Every definition above uses the default description, so this sets an empty
                // string.
                notificationChannel.description = channel.description

                // The sound is chosen per channel id; a null URI leaves the channel's default
                // sound unchanged.
                val channelSound = (notificationsConfig as NotificationChannelDispatcher).getChannelSoundUri(channel.id)
                if (channelSound != null) {
                    notificationChannel.setSound(channelSound, notificationBuilder)
                }

                // Only the extended alert channel gets a custom vibration pattern
                val vibrate = if (channel.id == "alerts_extended_sound") {
                    // The pattern comes from the dependencies; if it is null, even this channel
                    // keeps the default vibration.
                    notificationsConfig.vibratePattern
                } else {
                    null
                }
                if (vibrate != null) {
                    notificationChannel.vibrationPattern = vibrate
                }

                notificationChannels.add(notificationChannel)
            }
            // Channels are submitted together after the loop, so an exception while building any
            // one of them means none get registered.
            appContext.getSystemService(NotificationManager::class.java)!!
                .createNotificationChannels(notificationChannels)
        }
    }
}
