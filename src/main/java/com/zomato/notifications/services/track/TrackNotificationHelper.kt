/*
 * Sends notification track events in two stages. scheduleClickTrack and scheduleTrackJob pack the
 * event into persisted JobScheduler extras, and TrackNotificationJob later posts it through
 * sendTrackRequest. Extras cross the job boundary as strings, with track_extras holding a JSON
 * object. Retries come from the job's linear backoff.
 */
package com.zomato.notifications.services.track

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.notification.data.ActionResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

class TrackNotificationHelper {
    companion object {
        val pendingTracks: HashMap<String, Any?> = HashMap()

        fun scheduleClickTrack(context: Context, bundle: Bundle) {
            // A missing id becomes an empty string, which the job rejects by finishing without a
            // request.
            val trackId = bundle.getString("track_id") ?: ""
            val trackExtras = bundle.getString("track_extras")

            scheduleTrackJob(context, trackId, TrackAction.ACTION_CLICKED, true, trackExtras)
        }

        fun removeTrack(trackId: String) {
            pendingTracks.remove(trackId)
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun scheduleTrackJob(context: Context, trackId: String, action: TrackAction, notificationDisplayed: Boolean, extraParams: String?) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val extra = PersistableBundle()
            extra.putString("track_id", trackId)
            extra.putString("track_extras", extraParams)
            // Stored as 0 or 1 because the job reads it back with getInt and compares it to 1.
            extra.putInt("notification_displayed", if (notificationDisplayed) 1 else 0)
            extra.putString("action", action.action)

            // The job id is fixed at 67, so scheduling again replaces any pending track job with
            // that id. Under linear backoff, the nth retry waits 30 seconds times n. The job needs
            // any network and survives reboots.
            scheduler.schedule(JobInfo.Builder(67,
                    ComponentName(context, TrackNotificationJob::class.java))
                    .setExtras(extra)
                    .setBackoffCriteria(30000L, JobInfo.BACKOFF_POLICY_LINEAR)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .build())
        }

        fun sendTrackRequest(trackId: String, action: String, notificationDisplayed: Boolean, extraParams: Map<String, String>?): Call<ActionResponse> {
            val defaultParams = NetworkUtils.getLocaleParams()

            // Caller params are added after the locale params, so on a shared key the caller's
            // value wins.
            defaultParams.putAll(extraParams ?: HashMap<String, String>())
            return RetrofitHelper.createRetrofitService(TrackService::class.java, "Zomato")
                    .postTrack(trackId, action, if (notificationDisplayed) 1 else 0, defaultParams)
        }
    }

    interface TrackService {
        @POST("push_received.json")
        @FormUrlEncoded
        fun postTrack(@Field("track_id") trackId: String,
                      @Field("action") action: String,
                      @Field("notification_displayed") notificationDisplayed: Int,
                      @QueryMap params: Map<String, String>): Call<ActionResponse>
    }
}
