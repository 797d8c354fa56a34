package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action sent with a Zia option: its type ("call", "deeplink", "text", "stepper") and the
 * content that type carries, if any. Same keys as OptionsItemSelectionV2.
 */
data class ZiaOptionInputRequestAction(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("content") val content: Any?
) : Serializable
