/*
 * Registers a push token with the backend through a blocking, form-encoded Retrofit POST, and
 * skips the call when the same token is already stored for the current user. The stored value is
 * the token joined with the user id, and it is written only after a successful response. Every
 * attempt logs a start event, then a success or failure tracking event.
 */
package com.zomato.notifications

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.notification.data.ActionResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

object DeviceRegistrar {
    private var lastCall: Call<ActionResponse>? = null

    @JvmStatic
    fun registerDevice(token: String): Boolean {
        CustomEventMetric.TrackingEvent().apply {
            eventName = "AddDeviceCallStarted"
            JumboLogger.logEvent(build())
        }
        // A token or user change misses the cache and re-registers; for example, with token abc
        // and uid 42 the cached value must be abc42.
        val storedToken = SharedPrefs.getString("fcm_token_local", "")
        val uid = SharedPrefs.getUid()
        if (storedToken == token + uid) {
            return true
        }

        val addDeviceService =
            RetrofitHelper.createRetrofitService(AddDeviceApi::class.java, "Zomato")

        // The device is always sent as push-enabled; missing prefs fall back to an empty uuid,
        // city 0 and coordinates "0".
        lastCall = addDeviceService.addUserDevice(
            ZomatoNetworkHelper.getAppId(),
            SharedPrefs.getString("app_id", ""),
            token,
            1,
            SharedPrefs.getInt("city_id", 0),
            SharedPrefs.getString("lat1", "0"),
            SharedPrefs.getString("lon1", "0"),
            NetworkUtils.getLocaleParams()
        )
        // A null from execute() takes the elvis branch below and is logged as a failure.
        lastCall?.execute()?.run {
            // A non-2xx response logs a failure and returns false. A 2xx response logs success but
            // still returns false if the body reports failure. Network exceptions from execute()
            // are not caught here.
            when {
                isSuccessful -> {
                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "AddDeviceCallSuccess"
                        JumboLogger.logEvent(build())
                    }
                    // a missing body counts as success
                    if (body()?.isSuccess() != false) {
                        // The cache is written only here, so any failure makes the next call retry
                        // the request.
                        SharedPrefs.putString(
                            "fcm_token_local",
                            token + uid
                        )
                        return true
                    }
                }
                else -> {
                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "AddDeviceCallFailure";
                        JumboLogger.logEvent(build())
                    }
                }
            }
        } ?: CustomEventMetric.TrackingEvent().apply {
            eventName = "AddDeviceCallFailure"
            JumboLogger.logEvent(build())
        }
        return false
    }

    /**
     * The device fields go in the form body, while the locale params go in the query string.
     */
    interface AddDeviceApi {
        @FormUrlEncoded
        @POST("add_user_device.json")
        fun addUserDevice(
            @Field("client_id") clientId: String, @Field("uuid") uuid: String,
            @Field("device_token") deviceToken: String,
            @Field("push_enabled") isPushEnabled: Int,
            @Field("city_id") cityId: Int, @Field("lat") latString: String,
            @Field("lon") lonString: String,
            @QueryMap params: Map<String, String>
        ): Call<ActionResponse>
    }
}
