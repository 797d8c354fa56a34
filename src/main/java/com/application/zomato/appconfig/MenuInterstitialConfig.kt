/*
 * Serializable Gson model with an optional cap on menu interstitial impressions in one session.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuInterstitialConfig(
    @Expose @SerializedName("max_impression_count_per_session") val maxImpressionCountPerSession: Int? = null
) : Serializable {
    override fun toString(): String {
        return "MenuInterstitialConfig(maxImpressionCountPerSession=$maxImpressionCountPerSession)"
    }
}
