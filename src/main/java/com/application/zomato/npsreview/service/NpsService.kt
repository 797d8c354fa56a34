package com.application.zomato.npsreview.service

import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequestModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.model.NpsRequestModel
import retrofit2.Call
import retrofit2.http.a
import retrofit2.http.o
import retrofit2.http.u

interface NpsService {
    @o("https://api.app.example/gw/nps/v1/rating")
    fun postRating(@a body: NpsRatingRequestModel, @u params: Map<String, String>) : Call<NpsRatingResponseModel>
    /**
     * postSurvey's reply is parsed as NPSPageModel, not as a rating response, so NpsRepository
     * hands it to onPageLoaded.
     */
    @o("https://api.app.example/gw/nps/v1/survey")
    fun postSurvey(@a body: NpsRequestModel, @u params: Map<String, String>) : Call<NPSPageModel>
}
