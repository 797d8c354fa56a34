/*
 * Runs a scheduled track job: it reads the event from the job extras and starts the asynchronous
 * request. TrackCallback then calls jobFinished. Returning true from onStartJob keeps the job open
 * until that happens, while missing track_id or action finishes it at once without retry.
 */
package com.zomato.notifications.services.track

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import android.text.TextUtils
import com.zomato.notifications.notification.data.ActionResponse
import com.zomato.notifications.utils.NotificationJsonUtils
import retrofit2.Call

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class TrackNotificationJob : JobService() {
    private var trackCall: Call<ActionResponse>? = null

    override fun onStartJob(parameters: JobParameters?): Boolean {
        val trackId = parameters?.extras?.getString("track_id")
        val trackExtras = parameters?.extras?.getString("track_extras")
        val action = parameters?.extras?.getString("action")
        val isNotificationDisplayed = parameters?.extras?.getInt("notification_displayed") == 1

        if (!(TextUtils.isEmpty(trackId)) && !TextUtils.isEmpty(action)) {
            var extraParams: Map<String, String>? = null

            // Invalid JSON yields null, and the request is still sent without extra params.
            if (!TextUtils.isEmpty(trackExtras)) {
                extraParams = NotificationJsonUtils.fromJson(trackExtras!!)
            }

            trackCall = TrackNotificationHelper.sendTrackRequest(trackId!!, action!!, isNotificationDisplayed, extraParams)
            trackCall?.enqueue(TrackCallback(this, parameters, action, extraParams))
        } else {
            jobFinished(parameters, false)
        }
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // Cancelling lets the callback see a cancelled call, so it does not ask for a retry
        // itself. Returning true asks JobScheduler to reschedule the stopped job.
        trackCall?.cancel()
        return true
    }

    companion object
}
