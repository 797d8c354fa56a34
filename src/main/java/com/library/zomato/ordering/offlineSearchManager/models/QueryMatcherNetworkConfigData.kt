/*
 * Settings for one query matcher, mapped by Gson from the keys type, weight and threshold; each
 * value may be null.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QueryMatcherNetworkConfigData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("weight") val weight: Float? = null,
    @Expose @SerializedName("threshold") val threshold: Double? = null
) : Serializable
