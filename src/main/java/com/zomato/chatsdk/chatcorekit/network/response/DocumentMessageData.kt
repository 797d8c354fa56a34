/*
 * Models a chat document attachment parsed by Gson; every field is nullable because any JSON key
 * may be missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property documentAttributes reads the JSON key pdfAttributes, not a matching name.
 */
data class DocumentMessageData(
    @SerializedName("caption")
    @Expose
    val caption: String?,
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("url")
    @Expose
    val url: String?,
    @SerializedName("metadata")
    @Expose
    val metadata: ChatMediaMetadata? = null,
    @SerializedName("pdfAttributes")
    @Expose
    val documentAttributes: DocumentAttributes?
): Serializable
