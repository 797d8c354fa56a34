/*
 * Turns the server status response into a Resource posted on the repository's
 * serverStatusLiveData: success only when a body exists and reports status "success", otherwise an
 * error carrying the best message available; postValue lets these callbacks run off the main
 * thread.
 */
package com.zomato.gamification.trivia.quiz

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import retrofit2.Call
import retrofit2.Response

/**
 * callback for [QuizViewModel.fetchServerStatus]
 */
class ServerStatusCallback(private val repo: QuizRepository) : BaseRetrofitCallback<TriviaServerStatusResponseData>() {

    override fun onFailureImpl(call: Call<TriviaServerStatusResponseData>, t: Throwable) {
        // A network or conversion failure posts a bare error.
        repo.serverStatusLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<TriviaServerStatusResponseData>,
        response: Response<TriviaServerStatusResponseData>
    ) {
        val body = response.body()
        if (body == null || body.getStatus() != "success") {
            // falls back to the raw http message when the body carries no message
            val message = body?.getMessage()
            // For example, a 503 with no body posts the HTTP reason phrase, such as "Service
            // Unavailable".
            repo.serverStatusLiveData.postValue(
                Resource.error(if (message.isNullOrBlank()) response.raw().message else message)
            )
        } else
            repo.serverStatusLiveData.postValue(Resource.success(body))
    }
}
