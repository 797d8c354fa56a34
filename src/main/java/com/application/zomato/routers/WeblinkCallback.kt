/*
 * Handles the server's answer about a web link opened in WeblinkRouter. A response marked as an
 * invalid url reopens the link as a full web address, and a valid one carrying a deep link is
 * handed to DeepLinkRouter. Every other outcome goes through onFailure, which closes the router or
 * returns to splash.
 */
package com.application.zomato.routers

import android.content.ActivityNotFoundException
import android.content.Intent
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.ordering.utils.NavigationHelper
import com.zomato.commons.logging.CrashReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ComposeUtils

class WeblinkCallback(val router: WeblinkRouter, val url: String) : Callback<DeeplinkResponse> {
    override fun onResponse(call: Call<DeeplinkResponse>, response: Response<DeeplinkResponse>) {
        // Stays true only when the body is null; any parsed body, valid or not, clears it after
        // its branch runs.
        var flagError = true
        val responseBody = response.body()
        if (responseBody != null) {
            if (!responseBody.isValidUrl) {
                // An unsupported host: open the full web url instead
                val fullUrlRes = ComposeUtils.concat("https://www.zomato.com", url)
                val forceOpenExternal = responseBody.forceBrowser ?: false
                router.openUrl(fullUrlRes, null, forceOpenExternal)
            } else {
                val innerDeeplinkUrl = responseBody.deeplinkUrl
                var urlError = true
                if (innerDeeplinkUrl != null) {
                    val fullUrlRes = ComposeUtils.concat("https://www.zomato.com", url)
                    // The link is tracked under its full web address, not under the inner deep
                    // link.
                    TrackingHelper.trackDeepLink(false, fullUrlRes)
                    // Navigate directly to DeepLinkRouter for the deep link
                    try {
                        val intent = Intent(router, DeepLinkRouter::class.java)
                        intent.putExtra("uri", innerDeeplinkUrl)
                        // The inner deep link travels as the "uri" extra; CLEAR_TOP with
                        // SINGLE_TOP lets a DeepLinkRouter already in the task receive it instead
                        // of a new one being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        router.startActivity(intent)
                        router.finish()
                    } catch (e: ActivityNotFoundException) {
                        CrashReporter.logException(e)
                        router.finishAndRemoveTask()
                    }
                    router.finish()
                    urlError = false
                }
                if (urlError) {
                    // A valid response without a deep link takes the same path as a failed call.
                    onFailure(call, Throwable("Invalid Url"))
                }
            }
            flagError = false
        }
        if (flagError) {
            onFailure(call, Throwable("Invalid response"))
        }
    }

    override fun onFailure(call: Call<DeeplinkResponse>, t: Throwable) {
        // Depending on call.isCanceled(), the router either just closes or sends the user to the splash
        // screen. The Throwable is not inspected.
        if (call.isCanceled()) {
            router.finish()
        } else {
            NavigationHelper.navigateToSplash(router)
        }
    }
}
