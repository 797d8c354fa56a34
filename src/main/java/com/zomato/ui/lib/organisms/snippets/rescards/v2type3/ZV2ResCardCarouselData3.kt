/*
 * A ZV2ResCardData3 that also carries image data. setFromNetworkData fills the base fields first
 * and then copies the image from the same network card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon

data class ZV2ResCardCarouselData3(
    override var imageData: ImageData? = null
) : ZV2ResCardData3(), HasRightIcon {

    override fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        super.setFromNetworkData(data)
        imageData = data.imageData
    }
}
