/*
 * Holds an image filter's type and optional data; Gson builds it through ImageFilterDeserializer,
 * which sets data to null for every type.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(ImageFilterDeserializer::class)
class ImageFilter : Serializable {
    companion object {
        const val IMAGE_FILTER_TYPE_GRAYSCALE = "grayscale"
        const val GRAYSCALE_NO_SATURATION = 0.toFloat()
    }

    val type: String
    val data: Any?

    constructor(type: String, data: Any?) {
        this.type = type
        this.data = data
    }
}
