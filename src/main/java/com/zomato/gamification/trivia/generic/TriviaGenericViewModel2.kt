/*
 * Fetches a quiz summary from the page config's primary URL and turns the outcome into Resource
 * states on resultLiveData. fetchPage posts a loading state first. The Retrofit callback then
 * posts either success or error. Subclasses supply the config and the API service.
 */
package com.zomato.gamification.trivia.generic

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaLobbyResponse
import retrofit2.Call
import retrofit2.Response

abstract class TriviaGenericRepository(
    val pageConfig: TriviaGenericPageConfig,
    val services: TriviaApiService
) : TriviaGenericDataSource {

    /**
     * Both streams are final, so subclasses keep these instances. postValue is used throughout, so
     * updates can come from any thread.
     */
    final override val resultLiveData = MutableLiveData<Resource<TriviaLobbyResponse>>()
    final override val pageLiveData = MutableLiveData<Resource<TriviaLobbyResponse>>()

    override fun fetchPage(page: String?, payload: String?) {
        pageConfig
            .apiGetPrimaryURL
            .let { url ->
                resultLiveData.postValue(Resource.loading(null))
                services
                    .fetchQuizSummary(url)
                    .enqueue(object : BaseRetrofitCallback<TriviaCartResponseModel>() {
                        // A transport failure posts an error with no reason.
                        override fun onFailureImpl(call: Call<TriviaCartResponseModel>?, t: Throwable?) {
                            resultLiveData.postValue(Resource.error())
                        }

                        override fun onResponseImpl(call: Call<TriviaCartResponseModel>?, response: Response<TriviaCartResponseModel>) {
                            // Success needs a non-null body whose status is exactly "success".
                            // Anything else, including an HTTP error, goes to the error branch.
                            val responseBody = response
                                .body()
                                .takeIf { it?.status == "success" }
                            if (responseBody != null) {
                                resultLiveData.postValue(Resource.success(responseBody))
                            } else {
                                with(response.body()) {
                                    // The reason is the body's message when it is non-blank, else
                                    // the raw HTTP status message, so a failing response with no
                                    // body still reports a reason.
                                    val reason = if (this?.message.isNullOrBlank()) {
                                        response.raw().message
                                    } else {
                                        this?.message
                                    }
                                    resultLiveData.postValue(Resource.error(reason))
                                }
                            }
                        }
                    })
            }
    }
}
