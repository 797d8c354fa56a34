/*
 * Decides, on each periodic run, whether to show a local reminder notification to an inactive
 * user. shouldRunTask only shows one when notification permission is not denied. A push must have
 * been recorded at least the configured number of days ago, and no earlier success within that
 * many days may exist. When all checks pass, it logs a tracking event, picks a random message
 * pair, posts it on the z_others channel with a tap action that opens DeepLinkRouter, and stores
 * the success time. The method returns true on every path, even when an exception is caught and
 * reported.
 */
package com.application.zomato.app.tasks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.commonskit.periodicTasks.PeriodicTaskCondition
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.notifications.permission.NotificationPermissionUtils
import kotlin.random.Random

class PushNotificationTask(context: Context) : PeriodicTaskCondition {

    private val notificationManager: NotificationManagerCompat
    private val context: Context
    /**
     * Read once when the task is built, so later changes to the app config holder are not seen by
     * this instance.
     */
    private val zomatoFeatures: ZomatoFeatures = ZomatoApp.getInstance().configHolder

    init {
        // Only the application context is kept, so the task does not hold on to whatever
        // shorter-lived context was passed in.
        this.context = context.applicationContext
        notificationManager = NotificationManagerCompat.from(context.applicationContext)
    }

    companion object {
        /**
         * Each pair is a title and a body, and one pair is picked uniformly per notification.
         */
        val notificationMessages = listOf(
            Pair<String, String>("Akash! Order Now 🍔🥪🍟","We might get your name wrong but not the order 🫢"),
            Pair<String, String>("Buy new pants👖👖👖","🍔+🍟+🥤= spilling on your pants"),
            Pair<String, String>("😍- Excitement for partner","😍😍😍😍😍😍😍- Excitement for delivery partner"),
            Pair<String, String>("We may not be your mom","But we'll still ensure you eat on-time 🥰"),
            Pair<String, String>("Your best friend will NEVER...","...be on time, but your order certainly will 😎"),
            Pair<String, String>("It's okay if they...","...don't remember texting you. They can't even remember to eat on time \uD83E\uDD26\u200D\u2640\uFE0F"),
            Pair<String, String>("You can count on me...","...like 1,2,3 to deliver your food on-time 😋 \uD83E\uDD1D\uD83C\uDFFB"),
            Pair<String, String>("\uD83C\uDF7D\uFE0F","What do you want to fill this with today?"),
            Pair<String, String>(".....................","Empty just like your tummy 🥺"),
            Pair<String, String>("The subtle art of not giving...","...a bite from your food — where can we find this book?"),
            )

    }

    fun showRandomNotification(){
        // The index falls in 0 until size, so getOrNull only returns null, and the empty-string
        // fallback is only used, if the list is empty.
        val randomNotification = Random.Default.nextInt(0, notificationMessages.size)
        val notificationTitle = notificationMessages.getOrNull(randomNotification)?.first ?: ""
        val notificationBody = notificationMessages.getOrNull(randomNotification)?.second ?: ""
        // A fresh random id in 99999999 until Int.MAX_VALUE means a new notification usually sits
        // beside earlier ones instead of replacing them.
        val notificationId = Random.Default.nextInt(99999999,Integer.MAX_VALUE)

        // On Android 8 and later the notification appears only if a channel with this id already
        // exists.
        val notification = createNotification("z_others", notificationTitle ,notificationBody )
        notificationManager.notify(notificationId,notification.build())
    }

    private fun Context.getIntent(
        deeplink: String
    ): PendingIntent {

        val bundle = Bundle()
        val zpush = false
        // DeepLinkRouter receives the target uri, with zpush set to false.
        bundle.putString("uri",deeplink)
        bundle.putBoolean("zpush",zpush)

        val intent = Intent(this, DeepLinkRouter::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        // FLAG_ONE_SHOT lets the PendingIntent fire once; FLAG_IMMUTABLE is added only on API 23
        // and above, where the constant exists.
        var flag = PendingIntent.FLAG_ONE_SHOT
        flag = flag or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        }else{
            0
        }

        // PendingIntent matching ignores extras, so a random request code gives each call its
        // own PendingIntent for DeepLinkRouter.
        return PendingIntent.getActivity(this,
            Random.Default.nextInt(),
            intent,
                flag)
    }

    private fun createNotification(channelId: String, title: String, text: String): NotificationCompat.Builder {

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(text)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        notificationBuilder.setSmallIcon(R.drawable.notification_icon)

        // Every notification opens the bare app scheme, so the tap lands on the router with no
        // specific path.
        val contentIntent = context.getIntent("zomato://")
        notificationBuilder.setContentIntent(contentIntent)
        notificationBuilder.color = ContextCompat.getColor(context, R.color.z_red)

        // Auto cancel removes the notification when tapped, and only-alert-once stops it alerting
        // again if the same id were updated.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setAutoCancel(true)

        return notificationBuilder
    }

    override fun shouldRunTask(jobSource: String): Boolean {

        try {


            val notificationInterval = zomatoFeatures.showPeriodicNotificationsInactiveUsersInterval


            // Returning true without showing anything leaves both stored timestamps untouched.
            if(NotificationPermissionUtils.isNotificationPermissionDenied()){
               // Do nothing
                return true
            }

            //Fetch all the params and validate if the task should be executed or not.

            val lastPushNotificationDisplayedTime = SharedPrefs.getLong("last_push_notification_displayed_time", -1L)
            val currentTime = System.currentTimeMillis()

            val differenceInMillis = currentTime - lastPushNotificationDisplayedTime
            // The divisions round down to whole days; for example 2.9 days gives 2.
            val diffInDays = if (differenceInMillis == -1L) -1L else differenceInMillis / 1000 / 3600 / 24

            // With an interval of 3, a push stored 2 days ago skips the notification; if no push
            // time is stored, it is skipped too.
            if(lastPushNotificationDisplayedTime == -1L || diffInDays < notificationInterval){
                return true
            }


            // This second gate uses the task's own last success; if none is stored, it never
            // blocks.
            val lastDisplayNotificationTaskSuccessTime = SharedPrefs.getLong("last_display_notification_task_success_time", -1L)
            val differenceInMillis1 = currentTime - lastDisplayNotificationTaskSuccessTime
            val diffInDays1 = if (differenceInMillis1 == -1L) -1L else differenceInMillis1 / 1000 / 3600 / 24

            if(lastDisplayNotificationTaskSuccessTime != -1L && diffInDays1 < notificationInterval){
                return true
            }


            //Show notification Logic
            val trackingEvent = CustomEventMetric.TrackingEvent()
            trackingEvent.eventName = "PeriodicBackgroundTaskTriggered"
            trackingEvent.timestamp = currentTime.toString()
            trackingEvent.lastPushTime = lastPushNotificationDisplayedTime.toString()
            trackingEvent.lastDisplayTime = lastDisplayNotificationTaskSuccessTime.toString()
            trackingEvent.reason = "InactiveNotificationThresholdBreached"

            JumboLogger.logEvent(trackingEvent.build())

            // The success time is written only after the notification is posted; if posting
            // throws, the catch reports the error and the time stays unchanged.
            showRandomNotification()
            //Once notification is success, then we will set another time.
            SharedPrefs.putLong("last_display_notification_task_success_time", currentTime)

        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        return true
    }

    /**
     * Always true, so whether anything is shown is decided entirely inside shouldRunTask.
     */
    override fun shouldRun(): Boolean {
        return true
    }
}
