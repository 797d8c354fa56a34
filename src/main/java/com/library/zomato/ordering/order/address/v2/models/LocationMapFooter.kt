/*
 * Describes a map footer read from JSON: a type string, title and subtitle texts, and a background
 * color. Every field defaults to null, so a missing key leaves that part unset.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class LocationMapFooter(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
)
