/*
 * Retrofit endpoints that read and write the user's notification preferences at a single path.
 */
package com.application.zomato.notification

import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.application.zomato.notification.data.NotificationFullSaveResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NotificationPrefsApi {
    /**
     * Saving posts the settings as a JSON body whose type is the same as the reply type.
     */
    @POST("/gw/user/notification_preferences?")
    fun saveNotificationPrefs(@Body postBody: NotificationFullSaveResponse): Call<NotificationFullSaveResponse>

    /**
     * Each map entry is sent as one query parameter.
     */
    @GET("/gw/user/notification_preferences?")
    fun fetchNotificationPrefs(@QueryMap map: Map<String, String>): Call<NotificationFullPrefsResponse>
}
