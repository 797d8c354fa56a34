/*
 * Gson-mapped availability message made of a badge, text, title and timestamp, each nullable and
 * null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NextAvailableAt(
    @Expose
    @SerializedName("next_available_badge")
    val nextAvailableBadge: String? = null,
    @Expose
    @SerializedName("next_available_text")
    val nextAvailableText: String? = null,
    @Expose
    @SerializedName("next_available_title")
    val nextAvailableTitle: String? = null,
    @Expose
    @SerializedName("next_available_ts")
    val nextAvailableTs: String? = null
) : Serializable
