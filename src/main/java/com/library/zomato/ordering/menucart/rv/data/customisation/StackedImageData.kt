/*
 * Wraps a nullable list of images so it can be passed wherever an ImageListProvider is expected.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.interfaces.ImageListProvider

data class StackedImageData(
    override val images: List<ImageData>?,
) : ImageListProvider
