/*
 * Declares the one Retrofit endpoint that loads events from tabbed/event; Retrofit leaves out any
 * query parameter whose value is null, and queryMap adds extra parameters. The caller executes or
 * enqueues the returned Call.
 */
package com.application.zomato.search.events.repository.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EventApi {

    @GET("tabbed/event")
    fun fetchEvents(
            @Query("start_date") startDate: Long?,
            @Query("end_date") endDate: Long?,
            @Query("ctl_id") ctlId: String?,
            @Query("entity_id") entityId: String?,
            @Query("entity_type") entityType: String?,
            @Query("callback_data") callbackData: String?,
            @Query("presentlat") latitude: Double,
            @Query("presentlon") longitude: Double,
            @QueryMap queryMap: Map<String, String>?
    ): Call<EventResponse>?
}
