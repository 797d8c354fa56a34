/*
 * Wraps the single image shown on the left of a top container.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * leftImage has no default, so code building this directly must pass a value, even if it is null.
 */
data class TopContainer(
    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData?
) : Serializable
