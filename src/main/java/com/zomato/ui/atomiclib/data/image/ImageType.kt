/*
 * Image shape, read from the JSON values circle, rectangle and rounded via @SerializedName.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ImageType {
    @Expose
    @SerializedName("circle")
    CIRCLE,
    @Expose
    @SerializedName("rectangle")
    RECTANGLE,
    @Expose
    @SerializedName("rounded")
    ROUNDED
}
