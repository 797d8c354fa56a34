package com.application.zomato.legendsCalendar.repo

import retrofit2.Response
import retrofit2.http.f
import retrofit2.http.y

interface LegendsCalendarService {
    /**
     * Callers pass the complete calendar URL, query string included.
     */
    @f
    suspend fun fetchPage(@y url: String): Response<LegendsCalendarResponse>
}
