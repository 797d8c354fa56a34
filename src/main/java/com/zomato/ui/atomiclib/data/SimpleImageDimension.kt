package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface

/**
 * A fixed viewport (in pixels) for an image; crop parameters are kept.
 */
class SimpleImageDimension(
    override val viewportWidth: Int,
    override val viewportHeight: Int
) : ImageDimensionInterface {

    override fun dropCropParams(): Boolean = false
}
