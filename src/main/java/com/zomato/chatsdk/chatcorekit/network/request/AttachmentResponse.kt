package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Response of an attachment field of the raise-ticket form: the files that finished uploading.
 */
data class AttachmentResponse(
    @SerializedName("attachment_response")
    @Expose
    val attachmentResponse: List<AttachmentFiles>,
) : Serializable
