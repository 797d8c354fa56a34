/*
 * Describes an error state for search filters as an image with a title and subtitle.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData rather than Serializable. The generated equals, hashCode and toString
 * cover only these three properties, not inherited state.
 */
data class SearchFilterErrorConfig(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null
): BaseTrackingData()
