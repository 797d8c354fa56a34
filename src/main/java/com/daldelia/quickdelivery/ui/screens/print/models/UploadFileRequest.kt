/*
 * Pairs a file_encoding string with a file_format string for a file upload request.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadFileRequest(
    @SerializedName("file_encoding")
    @Expose
    val fileEncoding: String?,
    @SerializedName("file_format")
    @Expose
    val fileFormat: String?
) : Serializable
