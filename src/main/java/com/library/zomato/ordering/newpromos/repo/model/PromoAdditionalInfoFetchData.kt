/*
 * Carries a request timeout and a maximum item count per request payload; the timeout defaults to
 * null while the count defaults to 0.
 */
package com.library.zomato.ordering.newpromos.repo.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PromoAdditionalInfoFetchData(
    @Expose @SerializedName(value = "request_timeout")
    var requestTimeout: Long? = null,
    @Expose @SerializedName(value = "request_payload_max_count")
    var fetchRequestMaxItemCount: Int? = 0
): Serializable
