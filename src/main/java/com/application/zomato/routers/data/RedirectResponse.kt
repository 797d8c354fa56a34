/*
 * Reply to the redirect call; deeplink stays null when the server omits it.
 */
package com.application.zomato.routers.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RedirectResponse(
    @Expose @SerializedName("deeplink") val deeplink: String? = null
)
