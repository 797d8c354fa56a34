/*
 * Data exposing a nullable image, the same member HasRightIcon declares.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImageDataProvider {
    val imageData: ImageData?
}
