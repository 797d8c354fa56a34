/*
 * Handles a tap on a notification body, where the deep-link Intent arrives wrapped in
 * EXTRA_INTENT. Its extras drive click tracking, and then the intent is launched. If nothing
 * resolves it, it is rewritten as an ACTION_VIEW of its "uri" extra. A failed launch falls back to
 * the app's root scheme.
 */
package com.zomato.notifications.services.track

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zomato.commons.logging.CrashReporter

class NotificationClickTrackBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        if (context == null || intent == null) return

        val deepLinkIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        val bundle = deepLinkIntent?.extras

        // The whole extras bundle is passed on, so track_extras goes along when the deep link
        // carried it.
        if (!TextUtils.isEmpty(bundle?.getString("track_id", ""))) {
            TrackNotificationHelper.scheduleClickTrack(context, bundle!!)
        }

        deepLinkIntent?.let {
            // Starting an activity from a receiver's context, which is not an activity, requires a
            // new task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Try to resolve the app version of the intent
            if (it.resolveActivity(context.packageManager) == null) {
                it.component = null
                it.action = Intent.ACTION_VIEW
                val deepLinkUri = it.getStringExtra("uri")
                it.data = Uri.parse(deepLinkUri ?: "zomato://")
            }

            try {
                context.startActivity(it)
            } catch (ex: ActivityNotFoundException) {
                CrashReporter.logException(ex)

                val mainIntent = Intent()
                mainIntent.action = Intent.ACTION_VIEW
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mainIntent.data = Uri.parse("zomato://")

                context.startActivity(mainIntent)
            }
        }
    }
}
