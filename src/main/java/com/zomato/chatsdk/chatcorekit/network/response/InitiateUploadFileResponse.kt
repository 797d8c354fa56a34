/*
 * Gson model for one file in an upload-initiation reply; all three fields are nullable, so any
 * JSON key that is absent stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadFileResponse(
    @SerializedName("key") @Expose val key: String?,
    @SerializedName("success") @Expose val success: Boolean?,
    @SerializedName("uploadID") @Expose val uploadID: String?) : Serializable {
    override fun toString(): String {
        return "InitiateUploadFileResponse(key=$key, success=$success, uploadID=$uploadID)"
    }
}
