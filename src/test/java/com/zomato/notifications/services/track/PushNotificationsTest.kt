/*
 * These tests cover the push pipeline without a Firebase connection. The app's messaging service
 * is found by querying the package for the MESSAGING_EVENT action, built through Robolectric, and
 * handed a RemoteMessage made from a Bundle of strings. The same map is passed to
 * NotificationPayload.Builder to learn the id under which the notification is posted. That
 * notification is read back through the NotificationManager shadow, and its PendingIntents are
 * unwrapped to the Intents they hold. The third test calls the click-track receiver directly and
 * checks both the activity it starts and a pending JobScheduler job.
 */
package com.zomato.notifications.services.track

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A push message is shown as a notification; a tap on it opens its target screen and schedules the click track.
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    /**
     * This is a getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessageIsShownWithItsLink() {
        val push = mapOf("notification_id" to "n1", "channel_id" to "z_others", "title" to "Order update",
            "message" to "Your order is on the way", "deeplink" to "zomato://orders")
        // single() fails the test unless exactly one service in the app's package handles
        // MESSAGING_EVENT.
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        // The found class name is cast to a FirebaseMessagingService class, and create() runs the
        // service's onCreate before messages are sent to it.
        val messaging = Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>).create().get()
        // Each map entry becomes one string in the Bundle from which the RemoteMessage is built.
        messaging.onMessageReceived(RemoteMessage(Bundle().apply { push.forEach { (k, v) -> putString(k, v) } }))
        // The id is taken from the Builder run on the same map rather than from "n1", so the test
        // follows whatever id the builder derives.
        val payload = NotificationPayload.Companion.Builder(push).build()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The !! fails the test if nothing was posted under that id.
        val shown = shadowOf(manager).getNotification(payload.notificationId)!!
        assertEquals("Order update", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the Intent wrapped by the content PendingIntent. The tap must open
        // DeepLinkRouter with the deeplink passed as the "uri" extra.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeepLinkRouter::class.java.name, open.component?.className)
        assertEquals("zomato://orders", open.getStringExtra("uri"))
    }

    // Two notifications with action buttons: each one's button carries its own action and notification id.
    @Test
    fun eachNotificationsButtonCarriesItsOwnAction() {
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        val messaging = Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both pushes go through the same service instance. Each notification is checked right
        // after its own message, against the id built from that same map.
        for ((id, button) in listOf("n1" to "Track order", "n2" to "Rate order")) {
            val push = mapOf("notification_id" to id, "channel_id" to "z_others", "title" to "Order update",
                "message" to "Your order is on the way", "action_buttons" to """{"primary_action_button":{"text":"$button"}}""")
            messaging.onMessageReceived(RemoteMessage(Bundle().apply { push.forEach { (k, v) -> putString(k, v) } }))
            val notificationId = NotificationPayload.Companion.Builder(push).build().notificationId
            // The first action's PendingIntent is unwrapped the same way as the content intent.
            val tap = shadowOf(shadowOf(manager).getNotification(notificationId)!!.actions[0].actionIntent).savedIntent
            // getIntExtra falls back to 0 if the extra is missing, which would not match the
            // derived id.
            assertEquals(notificationId, tap.getIntExtra("notification_id", 0))
            // The serialized NotificationAction must carry the title that this message gave its
            // primary button.
            assertEquals(button, (tap.getSerializableExtra("notif_action") as NotificationAction).title)
        }
    }

    @Test
    fun tapOpensTargetAndTracksClick() {
        // The target activity and its track_id are handed to the receiver as Intent.EXTRA_INTENT.
        val target = Intent(app, HomeActivity::class.java).putExtra("track_id", "t1")
        NotificationClickTrackBroadcastReceiver().onReceive(app, Intent().putExtra(Intent.EXTRA_INTENT, target))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        // Starting an activity from a non-activity context on Android needs
        // FLAG_ACTIVITY_NEW_TASK, so only that bit is masked and compared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // The job is looked up by the fixed id 67, and !! fails the test if no job with that id is
        // pending.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(67)!!
        assertEquals(TrackNotificationJob::class.java.name, job.service.className)
        // The track_id from the tapped intent must be copied into the job's extras.
        assertEquals("t1", job.extras.getString("track_id"))
    }
}
