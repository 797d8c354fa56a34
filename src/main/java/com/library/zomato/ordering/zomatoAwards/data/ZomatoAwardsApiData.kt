/*
 * Envelope that both awards endpoints decode into: status and message strings plus a
 * ZomatoAwardsResponseData body, each left null when its key is missing.
 */
package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZomatoAwardsApiData(@Expose
                               @SerializedName("status")
    val status : String? = null,
                               @Expose
                               @SerializedName("message")
    val message: String? = null,
                               @Expose
                               @SerializedName("response")
    val response: ZomatoAwardsResponseData? = null
 ) : Serializable
