/*
 * Lets a data type expose optional image data through a shared contract.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData

interface ZImageProvider {
    val zImageData: ZImageData?
}
