/*
 * Builds and posts Android notifications from a NotificationPayload and reports their receipt.
 * display loads the thumbnail and big picture synchronously and fills a NotificationCompat builder
 * with up to three action buttons, channel sound and vibration; getPendingIntent and
 * addActionButton supply the tap intents. display returns whether a big picture was attached.
 * trackReceived sends a received event, schedules a randomly delayed analytics sync and, when
 * asked, makes a track request that falls back to a scheduled job. Several methods cast config to
 * NotificationChannelDispatcher and throw ClassCastException for any other
 * NotificationDependencies.
 */
package com.zomato.notifications.notification.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.app.NotificationChannelDispatcher
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tracking.TrackingHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.helpers.toBundle
import com.zomato.commons.logging.CrashReporter
import com.zomato.notifications.NotificationDependencies
import com.zomato.notifications.notification.data.ActionResponse
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.NotificationClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.notifications.utils.NotificationJsonUtils
import com.zomato.ui.android.utils.IntelligentSyncingFailedException
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zimageloader.ZImageLoader
import kotlin.random.Random

class NotificationDisplayer(
    val context: Context,
    val config: NotificationDependencies
) : NotificationHandler {

    /**
     * display posts through this manager and cancel removes through it, so the id given to cancel
     * must be a payload's notificationId.
     */
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Copies each raw data entry except "source" into KeyValue pairs and reports them as one
     * impression. Null rawData gives an empty list.
     */
    override fun trackPayload(payload: NotificationPayload) {
        val list = ArrayList<KeyValue>()
        for (key in payload.rawData.orEmpty().keys) {
            if (key == "source") continue
            val value = KeyValue()
            value.key = key
            value.value = payload.rawData?.get(key)
            list.add(value)
        }
        TrackingHelper.trackImpression(list)
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    override fun display(payload: NotificationPayload): Boolean {
        // A blank thumb falls back to the launcher icon. An OutOfMemoryError while loading leaves
        // no large icon. Only that error is caught, so other exceptions from the loader propagate
        // out of display.
        val bitmap: Bitmap? = if (!TextUtils.isEmpty(payload.thumb)) {
            try {
                ZImageLoader.loadBitmapSync(payload.thumb)
            } catch (e: OutOfMemoryError) {
                CrashReporter.logException(e)
                null
            }
        } else {
            BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)
        }

        // Without an image URL there is no BigPictureStyle, and a non-empty message gets
        // BigTextStyle instead.
        val bigPicture: Bitmap? = if (!TextUtils.isEmpty(payload.imageUrl)) {
            try {
                ZImageLoader.loadBitmapSync(payload.imageUrl)
            } catch (e: OutOfMemoryError) {
                CrashReporter.logException(e)
                null
            }
        } else {
            null
        }

        // The non-null assertion holds because TextUtils.isEmpty returned false, which it does
        // only for a non-null, non-empty string.
        val titleText =
            if (TextUtils.isEmpty(payload.title)) ResourceHelper.getString(com.datavisor.vangogh.R.string.app_name) else payload.title!!

        val builder = NotificationCompat.Builder(context, payload.channelId.orEmpty())
        builder.setContentTitle(titleText)
        builder.setContentText(payload.message)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setContentIntent(getPendingIntent(payload))

        // Reposting under the same id does not alert again, and a tap dismisses the notification.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)

        // Request codes 1, 2 and 3 keep the three button intents apart. A null action adds no
        // button.
        addActionButton(
            builder,
            payload.primaryAction,
            payload.notificationId,
            1
        )
        addActionButton(
            builder,
            payload.secondaryAction,
            payload.notificationId,
            2
        )
        addActionButton(
            builder,
            payload.tertiaryAction,
            payload.notificationId,
            3
        )

        if (!payload.subtext.isNullOrBlank()) {
            builder.setSubText(payload.subtext)
        }

        // A null sound uri leaves the builder's sound unset.
        val uri: Uri? = (config as NotificationChannelDispatcher).getChannelSoundUri(payload.channelId.orEmpty())
        if (uri != null) {
            builder.setSound(uri)
        }

        val channel = payload.channelId
        val dispatcher = config as NotificationChannelDispatcher
        // Only the "alerts_extended_sound" channel gets the dispatcher's vibration pattern. Every
        // other channel sets none here.
        val vibrationPattern: LongArray? =
            if (channel == "alerts_extended_sound") dispatcher.vibratePattern else null
        if (vibrationPattern != null) {
            builder.setVibrate(vibrationPattern)
        }

        builder.setColor(ContextCompat.getColor(context, R.color.z_red))

        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }

        if (bigPicture != null) {
            val pictureStyle = NotificationCompat.BigPictureStyle()
            pictureStyle.bigPicture(bigPicture)
            // This is the same bitmap used as the large icon, and it may be null.
            pictureStyle.bigLargeIcon(bitmap)
            builder.setStyle(pictureStyle)
        } else if (!TextUtils.isEmpty(payload.message)) {
            val textStyle = NotificationCompat.BigTextStyle()
            textStyle.bigText(payload.message)
            builder.setStyle(textStyle)
        }

        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(payload.notificationId, builder.build())
        return bigPicture != null
    }

    /**
     * Both branches put the same router extras: uri, zpush, ads_metadata, track_id and, if
     * present, track_extras. A missing deeplink defaults to a fixed uri and a missing trackId to
     * an empty string. The first branch opens DeepLinkRouter directly as an activity. The second
     * wraps the router intent in a broadcast to NotificationClickTrackBroadcastReceiver.
     */
    private fun getPendingIntent(payload: NotificationPayload): PendingIntent {
        // From Android 12 on, or when the trampoline is switched off remotely, the router is opened directly
        if (Build.VERSION.SDK_INT >= 31 || FirebaseRemoteConfig.getInstance()
                .getBoolean("TURN_OFF_NOTIFICATION_TRAMPOLINE")
        ) {
            val dispatcher = config as NotificationChannelDispatcher
            val bundle = Bundle()
            val deeplink = payload.deeplink
            bundle.putString("uri", deeplink ?: "example://")
            bundle.putBoolean("zpush", true)
            bundle.putBundle("ads_metadata", payload.rawData.toBundle())
            val trackId = payload.trackId
            bundle.putString("track_id", trackId ?: "")
            val extraData = payload.extraData
            if (!extraData.isNullOrEmpty()) {
                bundle.putString("track_extras", NotificationJsonUtils.toJson2(extraData))
            }
            val intent = Intent(dispatcher.context, DeepLinkRouter::class.java)
            // The activity is started from a PendingIntent rather than from an activity, which
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            // notificationId is the request code, so each notification gets its own PendingIntent.
            // FLAG_ONE_SHOT lets it fire once. FLAG_IMMUTABLE is added only from API 23, where the
            // flag exists.
            return PendingIntent.getActivity(
                context,
                payload.notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or
                        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE)
            )
        } else {
            val deeplink = payload.deeplink
            val adsMetadata = payload.rawData.toBundle()
            val dispatcher = config as NotificationChannelDispatcher
            val routerExtras = Bundle()
            routerExtras.putString("uri", deeplink ?: "example://")
            routerExtras.putBoolean("zpush", true)
            routerExtras.putBundle("ads_metadata", adsMetadata)
            val intent = Intent(dispatcher.context, DeepLinkRouter::class.java)
            intent.putExtras(routerExtras)
            // getExtras returns a copy of the intent's bundle. The keys added below therefore
            // reach the intent only through replaceExtras.
            var extras = intent.getExtras()
            if (extras == null) {
                extras = Bundle()
            }
            val extraData = payload.extraData
            if (!extraData.isNullOrEmpty()) {
                extras.putString(
                    "track_extras",
                    NotificationJsonUtils.toJson2(extraData)
                )
            }
            val trackId = payload.trackId
            extras.putString("track_id", trackId ?: "")
            intent.replaceExtras(extras)
            // The receiver gets the full router intent as a Parcelable extra under EXTRA_INTENT.
            val trackIntent = Intent(context, NotificationClickTrackBroadcastReceiver::class.java)
            trackIntent.putExtra(Intent.EXTRA_INTENT, intent)
            return PendingIntent.getBroadcast(
                context, payload.notificationId, trackIntent,
                PendingIntent.FLAG_ONE_SHOT
                        or (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE)
            )
        }
    }

    /**
     * Stores wall-clock epoch milliseconds, so a change to the device clock shifts later
     * comparisons against it.
     */
    override fun recordLastDisplayTime() {
        SharedPrefs.putLong("last_push_notification_displayed_time",
            System.currentTimeMillis())
    }

    /**
     * Runs three steps in order: it sends a PushNotificationReceived event, schedules the
     * analytics sync, and, only if shouldTrack is set, executes the track request on the calling
     * thread.
     */
    override fun trackReceived(
        trackId: String,
        deeplink: String,
        shouldTrack: Boolean,
        isDisplayed: Boolean,
        isImageDisplayed: Boolean
    ) {
        val createTrackingEvent = CustomEventMetric.TrackingEvent()
        createTrackingEvent.tableName = "ConsumerPushNotification"
        createTrackingEvent.eventName = "PushNotificationReceived"
        createTrackingEvent.label = trackId
        // The displayed and image flags are encoded as fixed strings in value and extra. The
        // deeplink travels as data.
        createTrackingEvent.value =
            if (isDisplayed) "NotificationDisplayed" else "NotificationNotDisplayed"
        createTrackingEvent.extra =
            if (isImageDisplayed) "NotificationImageDisplayed" else "NotificationImageNotDisplayed"
        createTrackingEvent.data = deeplink
        createTrackingEvent.send()

        // Remote config read failures keep the defaults
        var shouldKillSyncing = false
        try {
            shouldKillSyncing =
                FirebaseRemoteConfig.getInstance().getValue("should_kill_intelligent_j_syncing").asBoolean()
        } catch (t: Throwable) {
        }
        // The kill switch skips the random delay and passes 0 to scheduleSync.
        if (shouldKillSyncing) {
            JumboLogger.scheduleSync(0)
        } else {
            // Worked example: with max at 600, the inner nextInt(1, 600) picks b in 1..599, and
            // the outer nextInt(1, b + 1) picks a value in 1..b. The result lies in 1..599 and
            // leans toward small values.
            var max = 600
            var seedValue = 600L
            var initialSeedValue = 600L
            try {
                initialSeedValue = FirebaseRemoteConfig.getInstance().getLong("intelligent_syncing_seed_value")
            } catch (t: Throwable) {
            }
            // A remote seed of 0 keeps max at 600. Otherwise the key is read again, and a failed
            // second read leaves seedValue, and so max, at 600.
            if (initialSeedValue.toInt() != 0) {
                try {
                    seedValue = FirebaseRemoteConfig.getInstance().getLong("intelligent_syncing_seed_value")
                } catch (t: Throwable) {
                }
                max = seedValue.toInt()
            }
            // A seed of 1 or below makes nextInt(1, max) throw, because the bound must exceed 1.
            // The catch then falls back to scheduleSync(0) and logs the failure.
            try {
                val random = Random.Default
                JumboLogger.scheduleSync(random.nextInt(1, random.nextInt(1, max) + 1))
            } catch (e: Throwable) {
                JumboLogger.scheduleSync(0)
                CrashReporter.logException(
                    IntelligentSyncingFailedException("Falling back to original sync", e)
                )
            }
        }
        if (shouldTrack) {
            // The track is recorded as pending before the request. removeTrack in finally clears
            // it whatever the outcome.
            TrackNotificationHelper.pendingTracks.put(trackId, isDisplayed)
            val map = HashMap<String, String>()
            val action = TrackAction.ACTION_RECEIVED
            val call = TrackNotificationHelper.sendTrackRequest(
                trackId, action.action, isDisplayed, map
            )
            // The upload is rescheduled unless the server confirmed it
            var isTracked = false
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val actionResponse: ActionResponse? = response.body()
                    if (actionResponse != null && actionResponse.isSuccess()) {
                        isTracked = true
                    }
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            } finally {
                // A thrown Exception or an unsuccessful response leaves isTracked false, which
                // leads to the job scheduling below. Only Exception is caught, but finally still
                // runs for an Error.
                TrackNotificationHelper.removeTrack(trackId)
                if (!isTracked) {
                    TrackNotificationHelper.scheduleTrackJob(
                        context,
                        trackId,
                        TrackAction.ACTION_RECEIVED,
                        isDisplayed,
                        null
                    )
                }
            }
        }
    }

    /**
     * Each button fires a one-shot broadcast to NotificationActionClickTrackBroadcastReceiver,
     * carrying the serialized action and the notification id. The PendingIntent request code is
     * only 1 to 3, and extras are ignored when intents are matched. The action string therefore
     * embeds both ids: notification 42, secondary button gives "notification_action_42_2". This
     * keeps buttons of different notifications from sharing one PendingIntent.
     */
    fun addActionButton(
        builder: NotificationCompat.Builder,
        action: NotificationAction?,
        notificationId: Int,
        requestCode: Int
    ) {
        if (action != null) {
            val title = action.title.orEmpty()
            val bundle = Bundle()
            bundle.putSerializable("notif_action", action)
            bundle.putInt("notification_id", notificationId)
            val intent = Intent(context, NotificationActionClickTrackBroadcastReceiver::class.java)
            intent.action = "notification_action_${notificationId}_$requestCode"
            intent.putExtras(bundle)
            val broadcast = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT or
                        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE))
            builder.addAction(0, title, broadcast)
        }
    }

    /**
     * Delegates to the dispatcher, so the cast throws if config is not a
     * NotificationChannelDispatcher.
     */
    override fun entries(): MutableIterator<NotificationFilter?>? {
        return (config as NotificationChannelDispatcher).entries()
    }

    companion object {
    }
}
