/*
 * Resolves an incoming URI to an app deeplink through the server. Its query parameters and the
 * current location go out in one POST. The reply either opens the returned deeplink and closes the
 * calling activity, or hands control to the caller's fallback. The call is enqueued
 * asynchronously, so redirectToDeeplink returns before either outcome happens.
 */
package com.application.zomato.routers.handlers

import android.app.Activity
import android.net.Uri
import com.application.zomato.routers.data.RedirectRequest
import com.application.zomato.routers.data.RedirectResponse
import com.application.zomato.routers.network.RouterApiService
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.zomato.commons.logging.CrashReporter
import com.zomato.zdatakit.utils.AppIntentUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GoToPathHandler {

    /**
     * Created on first use, then shared by every later call.
     */
    private val routerApiService: RouterApiService by lazy {
        ZomatoNetworkHelper.createService(RouterApiService::class.java)
    }

    fun redirectToDeeplink(activity: Activity, uri: Uri, fallback: Runnable) {
        val urlParams = mutableMapOf<String, String>()
        val querySet = uri.queryParameterNames
        // If reading the parameters throws partway through, the error is logged and the parameters
        // collected so far are still sent.
        try {
            for (key in querySet) {
                val value = uri.getQueryParameter(key)
                // Parameters without a value are dropped, so the map holds only non-null strings;
                // for a repeated key, getQueryParameter supplies only its first value.
                if (value != null) {
                    urlParams.put(key, value)
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        val locationPostBody = SearchRequestFactory.buildRequest()
        val postBody = RedirectRequest(urlParams, locationPostBody)
        routerApiService.redirectDeeplink(postBody).enqueue(object : Callback<RedirectResponse> {
            override fun onResponse(call: Call<RedirectResponse>, response: Response<RedirectResponse>) {
                // The fallback runs when the body is null and also when the body has no deeplink,
                // because the inner let then yields null and the elvis branch fires. With a
                // deeplink, the inner let yields Unit from finish(), so the fallback is skipped.
                response.body()?.let {
                    it.deeplink?.let {
                        AppIntentUtils.openDeepLink(activity, it, null)
                        activity.finish()
                    }
                } ?: run {
                    CrashReporter.logException(IllegalArgumentException("No deeplink received"))
                    fallback.run()
                }
            }

            // Network or conversion failures are logged and go to the same fallback as an empty
            // reply.
            override fun onFailure(call: Call<RedirectResponse>, t: Throwable) {
                CrashReporter.logException(t)
                fallback.run()
            }

        })
    }
}
