/*
 * Retrofit endpoints for the trivia flow, covering the lobby timeline, joining, answer submission,
 * the quiz summary and server status. Every method takes its whole address through @Url, so each
 * call goes to whatever URL the caller supplies rather than a fixed path. Most methods return a
 * Call that must be executed or enqueued. fetchLivePeopleCount is a suspend function returning
 * Response, so it must run in a coroutine, and error status codes come back inside that Response.
 */
package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaLivePeopleData
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaQuizOptionSubmitRequestData
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TriviaApiService {
    @GET
    fun fetchLobbyEventTimeline(@Url url: String): Call<TriviaLobbyEventTimelineResponse>

    @POST
    suspend fun fetchLivePeopleCount(
        @Url url: String
    ): Response<TriviaLivePeopleData>

    @POST
    fun postLobbyEventTimeline(
        @Url url: String,
        @Body body: RequestBody
    ): Call<TriviaLobbyEventTimelineResponse>

    @POST
    fun fetchQuizSummary(@Url url: String): Call<TriviaCartResponseModel>

    @POST
    fun fetchServerStatus(@Url url: String): Call<TriviaServerStatusResponseData>

    @POST
    fun joinLobby(@Url url: String, @Body body: RequestBody?): Call<TriviaLobbyResponseModel>

    /**
     * Both submit methods send the same request model through the Retrofit converter but decode
     * different response types. The RequestBody parameters above are sent as they are.
     */
    @POST
    fun submitQuizAnswer(
        @Url url: String,
        @Body triviaQuizOptionSubmitRequestData: TriviaQuizOptionSubmitRequestData
    ): Call<TriviaBaseResponseModel>

    @POST
    fun submitQuizOption(
        @Url url: String,
        @Body triviaQuizOptionSubmitRequestData: TriviaQuizOptionSubmitRequestData
    ): Call<TriviaQuizQuestionCountResponseData>
}
