/*
 * Callback contract for an API call action that reports its start and outcome, passing the parsed
 * response and, on failure, an okhttp Request.
 */
package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

interface ApiCallActionListener {

    fun onStarted()
    fun onSuccess(response: ApiCallActionResponse?)
    /**
     * The second argument is typed as the okhttp Request, not a Response.
     */
    fun onFailure(response: ApiCallActionResponse?, httpResponse: Request?)

    object ListenerDefaults {
        // Reports a failure without an HTTP response.
        @JvmStatic
        fun ApiCallActionListener.notifyFailure(response: APICallMultiActionResponse? = null) =
                onFailure(response, null)

    }
}
