package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "pdfAttributes" of a document message; displayFileName is the name shown on the bubble (the
 * JSON key is a guess).
 */
data class DocumentAttributes(
    @Expose @SerializedName("displayFileName") val displayFileName: String?
) : Serializable
