/*
 * Describes one uploaded media file to complete, tying its upload ID and numbered parts with etags
 * to a message and conversation alongside key, dimensions, media type and optional attributes;
 * CompleteUploadedFileBody carries a list of these.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.zomato.chatsdk.chatcorekit.network.response.AudioAttributes
import java.io.Serializable

/**
 * Gson omits null optional fields such as caption, metadata and pillId by default; pillId alone
 * has a default value.
 */
data class CompleteUploadedFile(
    @SerializedName("messageID") @Expose val messageID: String,
    @SerializedName("conversationID") @Expose val conversationID: String,
    @SerializedName("key") @Expose val key: String,
    @SerializedName("caption") @Expose val caption: String?,
    @SerializedName("width") @Expose val width: Int,
    @SerializedName("height") @Expose val height: Int,
    @SerializedName("uploadID") @Expose val uploadID: String,
    @SerializedName("completedParts") @Expose val completedParts: List<CompleteUploadedPart>,
    @SerializedName("mediaType") @Expose val mediaType: String,
    @SerializedName("metadata") @Expose val metadata: Any?,
    @SerializedName("parentMessage") @Expose val parentMessage: ParentMessageRequest?,
    @SerializedName("audioAttributes") @Expose val audioAttributes: AudioAttributes?,
    @SerializedName("videoAttributes") @Expose val videoAttributes: AudioAttributes?,
    @SerializedName("pillId") @Expose val pillId: Int? = null,
) : Serializable
