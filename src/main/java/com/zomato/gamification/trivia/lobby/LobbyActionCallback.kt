/*
 * Reports API-call action results back to the lobby view model: start and success are ignored, and
 * a failure posts the response message, or null, to messageEvent.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

class LobbyActionCallback(
    private val viewModel: TriviaLobbyViewModel
) : ApiCallActionListener {

    override fun onStarted() {
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
    }

    override fun onFailure(response: ApiCallActionResponse?, failureResponse: okhttp3.Request?) {
        viewModel.messageEvent.postValue(response?.message)
    }
}
