/*
 * Retrofit callback for the request enqueued by TriviaLobbyViewModel2.fetchEventTimeline, posting
 * to its eventTimelineLiveData. A body whose status is "success" is posted as success. A null
 * body, or any other status, is posted as an error. No loading state is posted on this stream.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import retrofit2.Call
import retrofit2.Response

class TriviaLobbyTimelineLiveCallback(
    val viewModel: TriviaLobbyViewModel2
) : BaseRetrofitCallback<TriviaLobbyEventTimelineResponse>() {
    override fun onResponseImpl(
        call: Call<TriviaLobbyEventTimelineResponse>?,
        response: Response<TriviaLobbyEventTimelineResponse>
    ) {
        response.body()?.takeIf { it.status == "success" }?.also {
            viewModel.eventTimelineLiveData.postValue(Resource.success(it))
        } ?: viewModel.eventTimelineLiveData.postValue(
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
        viewModel.eventTimelineLiveData.postValue(Resource.error())
    }
}
