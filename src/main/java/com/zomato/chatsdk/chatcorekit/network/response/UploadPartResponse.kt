/*
 * Gson model of the part-url reply of a multipart upload, with its nested per-part entry.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One upload url per part of a multipart upload.
 */
data class UploadPartResponse(
    @Expose @SerializedName("requests") val requests: List<UploadPartRequest>?
) : Serializable {
    /**
     * partNumber says which chunk this url receives. Both fields are nullable, so an entry missing
     * either key still parses.
     */
    data class UploadPartRequest(
        @Expose @SerializedName("partNumber") val partNumber: Int?,
        @Expose @SerializedName("url") val url: String?
    ) : Serializable
}
