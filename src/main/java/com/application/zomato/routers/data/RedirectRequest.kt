/*
 * Request body for the redirect_deeplink call, pairing the incoming link's query parameters with
 * the user's location, serialized by Gson under snake_case keys.
 */
package com.application.zomato.routers.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.network.SearchApi

@Keep
data class RedirectRequest(
    @Expose @SerializedName("redirect_params") val redirectParams: Map<String, String>,
    @Expose @SerializedName("location") val location: SearchApi.SearchUrls.LocationPostBody
)
