/*
 * Gson model holding a layout's snippet type, null when the JSON omits it.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LayoutConfig(
    @Expose
    @SerializedName("snippet_type")
    val snippetType: String? = null
) : Serializable
