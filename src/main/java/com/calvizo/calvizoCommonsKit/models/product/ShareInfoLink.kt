/*
 * Holds one nullable deeplink string for sharing, read from JSON key deeplink.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareInfoLink(
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
