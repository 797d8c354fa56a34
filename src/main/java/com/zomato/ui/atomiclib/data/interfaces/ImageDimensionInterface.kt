package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

/**
 * The size an image will be shown at, so the loader can ask the server for a resized copy.
 */
interface ImageDimensionInterface : Serializable {
    val viewportHeight: Int

    val viewportWidth: Int

    /** True to load the image without the crop parameters of its url. */
    fun dropCropParams(): Boolean
}
