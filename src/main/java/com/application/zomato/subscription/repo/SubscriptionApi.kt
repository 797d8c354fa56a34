/*
 * Retrofit interface with one suspending POST; the caller passes the full relative path through
 * @Url and a prebuilt request body.
 */
package com.application.zomato.subscription.repo

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SubscriptionApi {

    @POST
    suspend fun postSubscriptionPage(@Url path: String, @Body body: RequestBody): retrofit2.Response<SubscriptionResponse>
}
