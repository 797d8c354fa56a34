/*
 * Carries server rules for item images on linked dishes: a show flag, a visibility factor and an
 * aspect ratio. Callers must handle a null in each field.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LinkedItemImageConfig(
    @SerializedName("should_show_item_images")
    @Expose
    val shouldShowItemImages: Boolean? = false,
    @SerializedName("image_visibility_factor")
    @Expose
    val imageVisibilityFactor: Float? = null,
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float? = null
) : Serializable
