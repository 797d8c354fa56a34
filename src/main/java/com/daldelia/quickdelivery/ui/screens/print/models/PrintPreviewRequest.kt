/*
 * Holds the options sent with a print preview request: print id, copy and page counts, and colour,
 * side and orientation as plain strings, plus a secret key.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * These strings are not checked against any fixed set of values here.
 */
data class PrintPreviewRequest(
    @SerializedName("print_id")
    @Expose
    val printId: Int?,
    @SerializedName("number_of_copies")
    @Expose
    val numberOfCopies: Int?,
    @SerializedName("color")
    @Expose
    val color: String?,
    @SerializedName("side")
    @Expose
    val side: String?,
    @SerializedName("orientation")
    @Expose
    val orientation: String?,
    @SerializedName("number_of_pages")
    @Expose
    val numberOfPages: Int?,
    @SerializedName("secret_key")
    @Expose
    val secretKey: String?
) : Serializable
