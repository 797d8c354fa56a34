/*
 * Holds the quiz screen's network state: three LiveData holders that callbacks such as
 * ServerStatusCallback post Resource results into and QuizViewModel maps into UI state, plus the
 * in-flight status call, so that a newer fetch can cancel it before starting.
 */
package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import retrofit2.Call

/**
 * repo for [QuizViewModel]
 */
class QuizRepository(
    val config: TriviaGenericPageConfig?,
    val services: TriviaApiService
) {

    /**
     * sent from [QuizViewModel.fetchServerStatus]
     */
    val serverStatusLiveData = MutableLiveData<Resource<TriviaServerStatusResponseData>>()

    val baseResponseLiveData = MutableLiveData<Resource<TriviaBaseResponseModel>>()

    /**
     * Mapped by QuizViewModel.questionCountState, where only SUCCESS data passes through.
     */
    val questionCountLiveData = MutableLiveData<Resource<TriviaQuizQuestionCountResponseData>>()

    /**
     * cached for immediate cancel of [QuizViewModel.fetchServerStatus]
     */
    var activeStatusCall: Call<TriviaServerStatusResponseData>? = null

}
