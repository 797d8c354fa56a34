/*
 * Describes an error state with a type string, a title, an image and an optional search-filter
 * error configuration, all nullable and defaulting to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Inherits from BaseTrackingData instead of implementing Serializable directly.
 */
data class ErrorStateData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("search_filter_error_config")
    val searchFilterErrorConfig: SearchFilterErrorConfig? = null
): BaseTrackingData()
