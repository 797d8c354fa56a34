/*
 * Describes a rider for display with a title, two subtitle lines, an image and a tag, each mapped
 * from JSON and each optional.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of this object also serializes each nested value, so those types must be
 * Serializable too.
 */
data class RiderDetails(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
): Serializable
