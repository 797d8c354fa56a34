/*
 * Retrofit callback that posts a timeline response to the view model's pageLiveData as a Resource.
 * also returns the body, so the elvis branch runs only when the body is null or its status isn't
 * "success". In that case an error is posted with the body's message, or the HTTP status line's
 * message if the body has none.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import retrofit2.Call
import retrofit2.Response

class TriviaLobbyEventTimelineCallback(
    val viewModel: TriviaLobbyViewModel2
) : BaseRetrofitCallback<TriviaLobbyEventTimelineResponse>() {
    override fun onResponseImpl(
        call: Call<TriviaLobbyEventTimelineResponse>?,
        response: Response<TriviaLobbyEventTimelineResponse>
    ) {
        response.body()?.takeIf { it.status == "success" }?.also {
            viewModel.pageLiveData.postValue(Resource.success(it))
        } ?: viewModel.pageLiveData.postValue(
            Resource.error(
                if (response.body()?.message?.isNullOrBlank() == false) {
                    response.body()?.message
                } else {
                    response.raw().message
                }
            )
        )
    }

    override fun onFailureImpl(call: Call<TriviaLobbyEventTimelineResponse>?, t: Throwable?) {
        viewModel.pageLiveData.postValue(Resource.error())
    }
}
