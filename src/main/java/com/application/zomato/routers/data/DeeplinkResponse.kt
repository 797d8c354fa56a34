/*
 * Gson model for a deeplink lookup reply; if fields are missing, the defaults give an invalid
 * result with no URL and no forced browser.
 */
package com.application.zomato.routers.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeeplinkResponse(
    @Expose @SerializedName("valid_url") val isValidUrl: Boolean = false,
    @Expose @SerializedName("deeplink_url") val deeplinkUrl: String? = null,
    @Expose @SerializedName("force_browser") val forceBrowser: Boolean? = false
)
