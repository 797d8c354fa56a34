/*
 * Gson-mapped attachment setting holding a maximum file size in bytes; it is null when the key is
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileFlowAttachmentConfig(
    @SerializedName("max_file_size_bytes")
    @Expose
    val maxFileSizeBytes: Long?
) : Serializable
