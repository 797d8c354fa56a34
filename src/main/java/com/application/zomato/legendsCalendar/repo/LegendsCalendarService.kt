/*
 * Retrofit service that fetches the calendar from a full URL supplied on each suspend call.
 */
package com.application.zomato.legendsCalendar.repo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface LegendsCalendarService {
    @GET
    suspend fun fetchPage(@Url url: String): Response<LegendsCalendarResponse>
}
