/*
 * Turns the result of an answer submission into a Resource posted on the repository's
 * baseResponseLiveData. OptionClickHandler posts loading there before enqueuing the call with this
 * callback.
 */
package com.zomato.gamification.trivia.quiz

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import retrofit2.Call
import retrofit2.Response

class SubmitResponseCallback(
    private val viewModel: QuizRepository
) : BaseRetrofitCallback<TriviaBaseResponseModel>() {

    override fun onFailureImpl(call: Call<TriviaBaseResponseModel>, e: Throwable?) {
        viewModel.baseResponseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<TriviaBaseResponseModel>,
        response: Response<TriviaBaseResponseModel>
    ) {
        // Success requires a non-null body whose status is exactly "success". Otherwise the error
        // message is the body's non-blank message, or else the raw HTTP status message.
        response.body()?.takeIf { it.getStatus() == "success"}?.let {
            viewModel.baseResponseLiveData.postValue(Resource.success(it))
        } ?: viewModel.baseResponseLiveData.postValue(
            Resource.error(
                response.body()?.getMessage()?.takeIf { it.isNotBlank() }
                    ?: response.raw().message
            )
        )
    }
}
