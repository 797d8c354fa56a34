/*
 * Sets up the shared notification state for the analytics interceptor. initialize stores the
 * Application and obtains the NotificationManager. On API 26+ it also registers a channel group
 * and a low-importance channel. It then prepares a Notification.Builder whose tap opens
 * ActivityAnalyticsEventList. The lateinit fields stay unset until initialize runs, so reading
 * them earlier throws UninitializedPropertyAccessException; eventNames is held here but initialize
 * never touches it.
 */
package com.daldelia.analyticsnotifier

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.application.zomato.R
import com.daldelia.analyticsnotifier.eventlist.activities.ActivityAnalyticsEventList

object NotificationHelper {
    private const val CHANNEL_ID = "analytics_interceptor"
    private const val CHANNEL_NAME = "Analytics Interceptor"
    private const val CHANNEL_GROUP_ID = "analytics_interceptor"
    private const val CHANNEL_GROUP_NAME = "Analytics Interceptor"

    val TAG = NotificationHelper::class.java.simpleName

    lateinit var application: Application
    var eventNames = ArrayList<String>()
    lateinit var notificationManager: NotificationManager
    lateinit var notificationBuilder: Notification.Builder


    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channel groups and channels exist only from API 26 (O), so older versions skip straight
        // to building the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(CHANNEL_GROUP_ID, CHANNEL_GROUP_NAME))
            with(notificationManager) {
                val channel = NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                )
                // The group must be set before createNotificationChannel, so the channel is filed
                // under the group registered just above.
                channel.group = CHANNEL_GROUP_ID
                notificationManager.createNotificationChannel(channel)
            }
        }
        // A pending intent to hanlde the notification tap
        val notifyIntent = Intent(application, ActivityAnalyticsEventList::class.java)
        // NEW_TASK is required to start an activity from the application context rather than from
        // an activity; MULTIPLE_TASK alongside it lets each tap open a separate task.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // Request code 0 with the same intent yields the same PendingIntent on repeated calls, and
        // FLAG_IMMUTABLE keeps senders from altering the wrapped intent.
        val pendingIntent = PendingIntent.getActivity(application, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder = Notification.Builder(application)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.library_launcher)
        // setChannelId exists only on O and later, where a notification without a channel is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationBuilder = notificationBuilder
                .setChannelId(CHANNEL_ID)
    }
}
