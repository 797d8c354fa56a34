/*
 * Maps the reply to a file upload: file URL, id, status, and a secret key under the same JSON key
 * that PrintPreviewRequest sends.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadFileResponse(
    @SerializedName("file_url")
    @Expose
    val fileUrl: String?,
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("secret_key")
    @Expose
    val secretKey: String?
) : Serializable
