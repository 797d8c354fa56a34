/*
 * Lobby view model that issues Retrofit calls and reports each outcome as a Resource on its own
 * LiveData. fetchPage fills lobbyLiveData, fetchEventTimeline fills eventTimelineLiveData through
 * TriviaLobbyTimelineLiveCallback, and fetchServerStatus fills serverStatusLiveData through
 * TriviaServerStatusCallback. livePeopleLiveData is written by TriviaLivePeopleListener. lobbyCall
 * and serverStatusCall hold the latest call, so a new fetch cancels the previous one first.
 */
package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.TriviaException
import com.zomato.gamification.trivia.generic.TriviaGenericRepository
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaLivePeopleData
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class TriviaLobbyViewModel2(
    pageConfig: TriviaGenericPageConfig,
    services: TriviaApiService,
) : TriviaGenericRepository(pageConfig, services) {

    var lobbyCall: Call<TriviaLobbyResponseModel>? = null
    var serverStatusCall: Call<TriviaServerStatusResponseData>? = null
    var lobbyPoller: TriviaLobbyPoller? = null
    val lobbyLiveData = MutableLiveData<Resource<TriviaLobbyResponseModel>>()
    val livePeopleLiveData = MutableLiveData<Resource<TriviaLivePeopleData>>()
    val serverStatusLiveData = MutableLiveData<Resource<TriviaServerStatusResponseData>>()
    val eventTimelineLiveData = MutableLiveData<Resource<TriviaLobbyEventTimelineResponse>>()

    override fun fetchPage(postParams: String?, deeplinkParams: String?) {
        lobbyLiveData.postValue(Resource.loading())

        // Params are merged in the order deeplink, post params, then analytics data, and a later
        // source overwrites an earlier one on the same key. For example, deeplink {"a":1} and post
        // {"a":2,"b":3} give {"a":2,"b":3}.
        var finalParams = JSONObject()
        // Malformed deeplink JSON is reported, and merging continues from an empty object.
        try {
            deeplinkParams?.let {
                finalParams = JSONObject(it)
            }
        } catch (e: Exception) {
            CrashReporter.logException(TriviaException("trivia_json_parsing_issue: lobby deeplink params - $deeplinkParams"))
        }

        // Malformed post params are reported and skipped, while the deeplink keys already in
        // finalParams stay.
        try {
            postParams?.let {
                val postParamsObj = JSONObject(postParams)
                postParamsObj.keys().forEach { key ->
                    finalParams.put(key, postParamsObj[key])
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(TriviaException("trivia_json_parsing_issue: lobby post body - $deeplinkParams"))
        }

        // analyticsData is parsed as a JSON object too; when the action handler or its data is
        // null, this step adds nothing.
        val locationParams = TriviaRouter.actionHandler?.analyticsData
        try {
            locationParams?.let {
                val locationProps = JSONObject(it)
                locationProps.keys().forEach { key ->
                    finalParams.put(key, locationProps[key])
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(TriviaException("trivia_json_parsing_issue: lobby location - $deeplinkParams"))
        }

        val body = GamificationUtils.createJsonRequestBody(finalParams.toString())
            ?: GamificationUtils.createJsonRequestBody(null)
        // Cancelling the previous lobby call means its onFailureImpl sees isCanceled and posts
        // nothing, so a replaced request doesn't push an error over the newer one.
        lobbyCall?.cancel()
        lobbyCall = services.joinLobby(pageConfig.apiGetPrimaryURL, body)
        lobbyCall?.enqueue(object : BaseRetrofitCallback<TriviaLobbyResponseModel>() {
            override fun onResponseImpl(
                call: Call<TriviaLobbyResponseModel>,
                response: Response<TriviaLobbyResponseModel>
            ) {
                response.body()?.takeIf { it.status == "success" }?.also {
                    lobbyLiveData.postValue(Resource.success(it))
                } ?: lobbyLiveData.postValue(
                    Resource.error(
                        if (response.body()?.message != null) {
                            response.body()?.message
                        } else {
                            response.raw().message
                        }
                    )
                )
            }

            override fun onFailureImpl(call: Call<TriviaLobbyResponseModel>?, t: Throwable?) {
                // A canceled call leaves the UI untouched
                if (call?.isCanceled == true) return
                lobbyLiveData.postValue(Resource.error())
            }
        })
    }

    /**
     * Asks for the game's event timeline (the page config's secondary url), with the lobby's
     * deeplink params as its body; the answer goes to eventTimelineLiveData.
     */
    fun fetchEventTimeline(deeplinkParams: String?) {
        val url = pageConfig.apiGetSecondaryURL ?: return
        // buildRequestParams returns null only for null deeplinkParams; then the fallback body is
        // tried, and if that is also null nothing is sent. The offline-skeleton flag is always
        // false here, so current_state is never added.
        val body = buildRequestParams(deeplinkParams, false) ?: GamificationUtils.createJsonRequestBody(null) ?: return
        services.postLobbyEventTimeline(url, body).enqueue(TriviaLobbyTimelineLiveCallback(this))
    }

    /**
     * Asks for the server's clock; the answer goes to serverStatusLiveData. The previous call is
     * cancelled first, and its callback then leaves the stream alone.
     */
    fun fetchServerStatus() {
        serverStatusCall?.cancel()
        // The page config's server status URL takes precedence over the router's global one.
        serverStatusCall = services.fetchServerStatus(pageConfig.apiServerStatusURL ?: TriviaRouter.triviaServerStatusUrl)
        serverStatusCall?.enqueue(TriviaServerStatusCallback(this))
    }

    companion object {
        /**
         * Copies the keys of requestParams into a fresh object and, when isOfflineSkeletonActive,
         * sets current_state to "low_internet", replacing any value it had. Malformed JSON is
         * reported before that step, so the body is just {}.
         */
        fun buildRequestParams(requestParams: String?, isOfflineSkeletonActive: Boolean): RequestBody? {
            // Null input returns null without building a body, unlike malformed input.
            if (requestParams == null) return null
            val params = JSONObject()
            try {
                val requestObj = JSONObject(requestParams)
                requestObj.keys().forEach { key ->
                    params.put(key, requestObj[key])
                }

                // if offline skeleton active -> add 'low internet' status
                if (isOfflineSkeletonActive) {
                    params.put("current_state", "low_internet")
                }

            } catch (e: Exception) {
                CrashReporter.logException(TriviaException("trivia_json_parsing_issue: metadata deeplink params - $requestParams"))
            }
            val body = params.toString()
            return GamificationUtils.createJsonRequestBody(body)
                ?: GamificationUtils.createJsonRequestBody(null)
        }
    }
}
