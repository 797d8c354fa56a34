/*
 * Exposes an optional list of images for an implementing item.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImageListProvider {
    val images: List<ImageData>?
}
