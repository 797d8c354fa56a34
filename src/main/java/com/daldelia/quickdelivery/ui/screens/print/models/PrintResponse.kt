/*
 * Maps a print result body holding a file URL, a numeric id and a status.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only status is declared non-null.
 */
data class PrintResponse(
    @SerializedName("file_url")
    @Expose
    val fileUrl: String?,
    @SerializedName("id")
    @Expose
    val id: Int?,
    @SerializedName("status")
    @Expose
    val status: String
) : Serializable
