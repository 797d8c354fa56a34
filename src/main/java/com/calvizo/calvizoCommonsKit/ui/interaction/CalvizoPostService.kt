/*
 * Retrofit POST endpoint whose target URL and map body are both supplied by each caller.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface CalvizoPostService {
    @POST
    fun postToUrl(
        @Url url: String,
        @Body body: HashMap<String, Any?>
    ): Call<Any>
}
