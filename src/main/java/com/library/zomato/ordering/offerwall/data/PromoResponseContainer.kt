/*
 * Gson-mapped, Serializable wrapper for a promo reply: a status string, an optional PromoResponse
 * body and a message, all nullable.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import java.io.Serializable

data class PromoResponseContainer(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("response") val response: PromoResponse? = null,
    @Expose @SerializedName("message") val message: String? = null

    ) : Serializable
