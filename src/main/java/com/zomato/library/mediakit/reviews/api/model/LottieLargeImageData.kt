/*
 * Settings for a Lottie animation named by image_name, mapped from JSON through Gson and
 * Serializable. By default it animates and repeats, with repeat_count 0, width 0.5 and
 * height_ratio 1.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LottieLargeImageData(
    @SerializedName("image_name")
    @Expose
    val imageName: String? = null,
    @SerializedName("animate")
    @Expose
    val animate: Boolean = true,
    @SerializedName("repeat")
    @Expose
    val repeat: Boolean = true,
    @SerializedName("repeat_count")
    @Expose
    val repeatCount: Int = 0,
    @SerializedName("width")
    @Expose
    val width: Float = 0.5f,
    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Float = 1f
) : ReviewItem, Serializable
