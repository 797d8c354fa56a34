/*
 * Declares the two POST history endpoints. generic_tabs returns the tab headers and
 * generic_tab_data returns one tab's content, and each takes a request body plus query parameters.
 */
package com.application.zomato.gold.newgold.history

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface HistoryService {

    @POST("generic_tabs")
    fun fetchGenericTabs(
        @Body body: RequestBody,
        @QueryMap queryParams: Map<String, String>
    ): Call<HistoryHeaderData>

    @POST("generic_tab_data")
    fun fetchGenericTabData(
        @Body body: RequestBody,
        @QueryMap queryParams: Map<String, String>
    ): Call<GenericTabResponse>

}
