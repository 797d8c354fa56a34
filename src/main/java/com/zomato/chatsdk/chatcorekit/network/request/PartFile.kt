/*
 * Describes one part of a multipart upload: the object key, the part number, the upload id (JSON
 * key "uploadID" with capital ID), the byte length and an optional MD5.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartFile(@Expose @SerializedName("key") val key: String, @Expose @SerializedName("partNumber") val partNumber: Int,
                    @Expose @SerializedName("uploadID") val uploadID: String, @Expose @SerializedName("contentLength") val contentLength: Long,
                    @Expose @SerializedName("contentMD5") val contentMD5: String?) : Serializable
