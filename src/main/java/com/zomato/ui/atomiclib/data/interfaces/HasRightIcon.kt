package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** Data showing an image at its end. */
interface HasRightIcon {
    val imageData: ImageData?
}
