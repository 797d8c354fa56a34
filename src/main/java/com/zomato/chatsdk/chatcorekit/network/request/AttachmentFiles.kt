package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata

import java.io.Serializable

/**
 * One uploaded file of an attachment field: its media key, the uploaded parts, the upload id,
 * the content type and the file's metadata.
 */
data class AttachmentFiles(
    @SerializedName("key")
    @Expose
    val key: String,
    @SerializedName("value")
    @Expose
    val value: List<CompleteUploadedPart>,
    @SerializedName("upload_id")
    @Expose
    val uploadId: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("metadata")
    @Expose
    val metadata: ChatCoreMediaMetadata?,
) : Serializable
