/*
 * Holds a file-upload action that Gson parses from JSON, using the key named on each field. It
 * plugs into the pill-action model by overriding pillId and inputText from BasePillActionContent.
 * Its upload settings are all nullable, so a key missing from the JSON leaves that setting null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileUploadActionContent(
    @Expose @SerializedName("uploadMethod") val uploadMethod: String?,
    @Expose @SerializedName("mediaTypes") val mediaTypes: List<String?>?,
    @Expose @SerializedName("maxDuration") val maxDuration: Long?,
    @Expose @SerializedName("minDuration") val minDuration: Long?,
    @Expose @SerializedName("note") val note: String?,
    @Expose @SerializedName("uploadCount") var uploadCount: Int?,
    @Expose @SerializedName("minUploadCount") val minUploadCount: Int?,
    @Expose @SerializedName("maxUploadCount") val maxUploadCount: Int?,
    @Expose @SerializedName("pillId") override val pillId: Int?,
    @Expose @SerializedName("inputText") override val inputText: String?
) : BasePillActionContent {
    /**
     * These are the two uploadMethod values callers compare against. Nothing here checks that a
     * parsed string matches either one.
     */
    companion object {
        const val UPLOAD_METHOD_GALLERY = "gallery"
        const val UPLOAD_METHOD_FILE = "file"
    }
}
