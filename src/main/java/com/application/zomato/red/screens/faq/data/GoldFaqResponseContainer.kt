/*
 * Wraps the FAQ payload, which arrives under the top-level response key and may be null.
 */
package com.application.zomato.red.screens.faq.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldFaqResponseContainer(
    @Expose
    @SerializedName("response")
    val response: GoldFaqResponse?
) : Serializable
