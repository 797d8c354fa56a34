/*
 * Turns the result of the question-count request into a Resource posted on the repository's
 * questionCountLiveData. A success carries the response body, while network failures and responses
 * without a success status carry an error.
 */
package com.zomato.gamification.trivia.quiz

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import retrofit2.Call
import retrofit2.Response

class QuestionCountCallback(
    private val viewModel: QuizRepository
) : BaseRetrofitCallback<TriviaQuizQuestionCountResponseData>() {

    override fun onFailureImpl(call: Call<TriviaQuizQuestionCountResponseData>, e: Throwable?) {
        viewModel.questionCountLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<TriviaQuizQuestionCountResponseData>,
        response: Response<TriviaQuizQuestionCountResponseData>
    ) {
        // Success requires a non-null body whose status is exactly "success". Otherwise the error
        // uses the body's message if it is not blank, and falls back to the raw HTTP status
        // message, for example when the body is null.
        response.body()?.takeIf { it.getStatus() == "success" }?.let {
            viewModel.questionCountLiveData.postValue(Resource.success(it))
        } ?: viewModel.questionCountLiveData.postValue(
            Resource.error(
                response.body()?.getMessage()?.takeIf { it.isNotBlank() }
                    ?: response.raw().message
            )
        )
    }
}
