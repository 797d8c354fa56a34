/*
 * A popup row read from JSON by Gson: title and subtitle text plus a left image, each nullable and
 * null when its key is missing, and Serializable for Java serialization.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OrderPlacePopupItemData(
    @SerializedName("title")
    @Expose
    val title : TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle : TextData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage : ImageData? = null

) : Serializable
