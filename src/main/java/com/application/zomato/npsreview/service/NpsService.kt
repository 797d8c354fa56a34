/*
 * Declares the Retrofit calls for the survey feature. Each call posts a request body to an
 * absolute endpoint, appends params as query parameters and returns a Call that the caller must
 * execute or enqueue. postSurvey answers with the next page model, and postRating answers with a
 * rating response.
 */
package com.application.zomato.npsreview.service

import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequestModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.model.NpsRequestModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NpsService {
    @POST("https://api.app.example/gw/nps/v1/rating")
    fun postRating(@Body body: NpsRatingRequestModel, @QueryMap params: Map<String, String>) : Call<NpsRatingResponseModel>
    @POST("https://api.app.example/gw/nps/v1/survey")
    fun postSurvey(@Body body: NpsRequestModel, @QueryMap params: Map<String, String>) : Call<NPSPageModel>
}
