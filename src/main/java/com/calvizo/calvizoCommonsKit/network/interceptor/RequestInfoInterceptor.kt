/*
 * Adds location, device id, a stored cookie and, under one condition, an age-consent header to
 * each outgoing request. It then saves any Set-Cookie value from the response, so the next request
 * sends it back.
 */
package com.calvizo.calvizoCommonsKit.network.interceptor

import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import okhttp3.Interceptor
import okhttp3.Response
import payments.zomato.upibind.sushi.data.BlockedPageEvent
import java.io.IOException

object RequestInfoInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // header() replaces any existing value with the same name rather than adding a second one.
        requestBuilder.header(
            "lat",
            LocationProvider.getLocation().latitude.toString(),
        )
        requestBuilder.header(
            "lon",
            LocationProvider.getLocation().longitude.toString(),
        )
        // The empty default means device_id is still sent, with an empty value, when no id is
        // stored.
        val android_id = CommitPreferencesHelper.getString("android_id", "")
        requestBuilder.header("device_id", android_id)

        // Adding cookies if present
        val cookie = CommitPreferencesHelper.getString("Cookie", "")

        if (cookie.isNotEmpty()) {
            requestBuilder.header("Cookie", cookie)
        }

        // Adding age consent header if it is set
        if (HostAppFlavor.LIT.flavor == "production") {
            // Reached only when the LIT flavor's string is "production", which does not depend on
            // the running build; a null consent adds no header.
            val ageConsent = BlockedPageEvent.ageConsentGranted
            if (ageConsent != null) {
                requestBuilder.header("x-age-consent-granted", ageConsent.toString())
            }
        }

        val response = chain.proceed(requestBuilder.build())

        // saving cookies for future requests
        val cookies = response.header("Set-Cookie", null)
        // OkHttp returns the last Set-Cookie value when several are present, and that one string
        // replaces the whole stored cookie.
        if ((cookies != null) && cookies.isNotEmpty()) {
            CommitPreferencesHelper.commitString("Cookie", cookies)
        }

        return response
    }
}
