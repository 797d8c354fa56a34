/*
 * Gson model of a view block: its type and status strings plus nested content, each left null when
 * absent from the JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDataView(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("content")
    @Expose
    val content: ZiaViewContent?,
    @SerializedName("status")
    @Expose
    val status: String?
) : Serializable
