/*
 * Gives callers an API call action listener that ignores the start, success and failure of the
 * call, whatever the response or error carries.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

/**
 * No-op [ApiCallActionListener].
 */
class TriviaActionCallback : ApiCallActionListener {
    override fun onStarted() = Unit
    override fun onSuccess(response: ApiCallActionResponse?) = Unit
    override fun onFailure(
        response: ApiCallActionResponse?,
        throwable: okhttp3.Request?,
    ) = Unit
}
