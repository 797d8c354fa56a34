/*
 * Wraps PartFile entries as the "parts" array of one JSON request.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFileBody(@Expose @SerializedName("parts") val parts: List<PartFile>) : Serializable
