/*
 * Gson-mapped pair of text and color string, used for StatusCard's title, subtitle and
 * description.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextModel(
        @Expose @SerializedName("text") val text: String?,
        @Expose @SerializedName("color") val color: String?): Serializable
