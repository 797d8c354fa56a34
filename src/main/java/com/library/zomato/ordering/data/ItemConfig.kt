/*
 * Per-item display extras parsed by Gson: an item id, a subtitle, an end image and a top separator
 * flag.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a missing separator key
 * reads false, not null.
 */
data class ItemConfig(
        @SerializedName("item_id")
        @Expose
        val itemId: String? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,
        @SerializedName("end_image")
        @Expose
        val endImage: ImageData? = null,
        @SerializedName("show_top_separator")
        @Expose
        val showTopSeperator: Boolean? = false
) : Serializable
