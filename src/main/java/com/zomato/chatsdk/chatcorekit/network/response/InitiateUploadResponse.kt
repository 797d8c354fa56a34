/*
 * Maps the JSON "files" array to filesList, one InitiateUploadFileResponse per element.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Null if "files" is absent; an empty array gives an empty list.
 */
data class InitiateUploadResponse(@SerializedName("files") @Expose val filesList: List<InitiateUploadFileResponse>?) :
    Serializable {
    override fun toString(): String {
        return "InitiateUploadResponse(filesList=$filesList)"
    }
}
