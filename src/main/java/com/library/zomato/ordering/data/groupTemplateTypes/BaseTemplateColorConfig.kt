/*
 * Holds the three color styles a grouped template uses, read by Gson from the JSON keys selected,
 * available and unavailable, each null when absent.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BaseTemplateColorConfig(
    @Expose
    @SerializedName("selected")
    val selected : BaseTemplateColorConfigData?,
    @Expose
    @SerializedName("available")
    val available : BaseTemplateColorConfigData?,
    @Expose
    @SerializedName("unavailable")
    val unavailable : BaseTemplateColorConfigData?,



): Serializable
