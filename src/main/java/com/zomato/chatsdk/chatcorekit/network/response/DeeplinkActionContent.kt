package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content of the "deeplink" chat action: the deeplink to open and the params handed to it.
 */
data class DeeplinkActionContent(
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("postback_params") @Expose val postbackParams: String?,
    @SerializedName("post_body") @Expose val postBodyParams: String?
) : Serializable
