/*
 * A Retrofit callback that ends a TrackNotificationJob once its track request completes. The job
 * is retried on failure, and a local count-refresh intent is broadcast after a successful click
 * track.
 */
package com.zomato.notifications.services.track

import android.app.job.JobParameters
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.notifications.notification.data.ActionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackCallback(private val job: TrackNotificationJob,
                    private val parameters: JobParameters?,
                    private val action: String,
                    private val trackParams: Map<String, String>?) : Callback<ActionResponse> {
    override fun onFailure(call: Call<ActionResponse>?, t: Throwable?) {
        // Reschedule unless the call was cancelled
        job.jobFinished(parameters, call != null && !call.isCanceled)
    }

    override fun onResponse(call: Call<ActionResponse>?, response: Response<ActionResponse>?) {
        // A null response or null body counts as failure, which asks JobScheduler to retry with
        // the job's backoff.
        val isSuccess = response?.body()?.isSuccess() ?: false

        // Only clicked events that carried extra params trigger the refresh broadcast.
        if (isSuccess && action == TrackAction.ACTION_CLICKED.action && trackParams != null) {
            val intent = Intent("intent-filter-notification-count")
            LocalBroadcastManager.getInstance(job).sendBroadcast(intent)
        }


        job.jobFinished(parameters, !isSuccess)
    }
}
