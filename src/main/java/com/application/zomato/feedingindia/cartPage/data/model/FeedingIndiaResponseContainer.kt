package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The get_cart reply; only "response" is read, and it is null when the key is missing or null.
 */
data class FeedingIndiaResponseContainer(
    @Expose
    @SerializedName("response")
    val response: FeedingIndiaCartPageData? = null
) : Serializable
