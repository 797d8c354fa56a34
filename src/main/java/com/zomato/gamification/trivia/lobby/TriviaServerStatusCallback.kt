/*
 * Posts the server status call's outcome to the view model's serverStatusLiveData. A body whose
 * getStatus() is "success" becomes success. Anything else becomes an error carrying the body's
 * non-blank message, or the HTTP reason phrase from the raw response.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import retrofit2.Call
import retrofit2.Response

class TriviaServerStatusCallback(
    val viewModel: TriviaLobbyViewModel2,
) : BaseRetrofitCallback<TriviaServerStatusResponseData>() {
    override fun onResponseImpl(
        call: Call<TriviaServerStatusResponseData>,
        response: Response<TriviaServerStatusResponseData>
    ) {
        response.body()
            ?.takeIf { it.getStatus() == "success" }
            ?.also {
                viewModel.serverStatusLiveData.postValue(Resource.success(it))
            }
            ?: viewModel.serverStatusLiveData.postValue(
                Resource.error(
                    if (response.body()?.getMessage()?.isNullOrBlank() == false) {
                        response.body()?.getMessage()
                    } else {
                        response.raw().message
                    }
                )
            )
    }

    /**
     * Only failures of calls that were not cancelled reach the stream, as an error with no
     * message; the Throwable is not passed on.
     */
    override fun onFailureImpl(call: Call<TriviaServerStatusResponseData>?, t: Throwable?) {
        // A canceled call leaves the UI untouched
        if (call?.isCanceled == true) return
        viewModel.serverStatusLiveData.postValue(Resource.error())
    }
}
