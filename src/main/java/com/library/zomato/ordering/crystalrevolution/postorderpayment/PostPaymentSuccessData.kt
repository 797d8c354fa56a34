/*
 * Holds an optional title and subtitle read by Gson from JSON keys of the same names, and is
 * Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostPaymentSuccessData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null
) : Serializable
