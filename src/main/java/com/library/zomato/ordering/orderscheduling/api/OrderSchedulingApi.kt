package com.library.zomato.ordering.orderscheduling.api

import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface OrderSchedulingApi {
    /**
     * The url is the full timings path (api key prefix included); the body carries location,
     * post_body, deeplink_params and app_contextual_params.
     */
    @POST
    fun getSchedulingTimings(@Url url: String, @Body body: HashMap<String, Any?>): Call<SchedulingTimeResponseData>
}
