/*
 * Reply to completing an upload: one UploadedFileResponse per file, and the session's pub-sub
 * channel read from "sessionInfo".
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteUploadResponse(
    @Expose @SerializedName("files") val files: List<UploadedFileResponse>?,
    @Expose @SerializedName("sessionInfo") val session: ChatSessionPubSubChannel?
) : Serializable
