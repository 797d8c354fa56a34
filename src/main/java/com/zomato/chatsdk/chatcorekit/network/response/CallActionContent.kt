/*
 * Carries a phone number and a deeplink string, both nullable and read from same-named JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallActionContent(
    @Expose
    @SerializedName("phone")
    val phone: String?,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?
) : Serializable
