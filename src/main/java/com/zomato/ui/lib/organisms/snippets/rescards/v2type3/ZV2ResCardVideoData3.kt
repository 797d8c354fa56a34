/*
 * A ZV2ResCardData3 that also carries video data. After the base fields are set, videoData is
 * taken from the media data of the card's first media carousel item. It stays null when that media
 * is not NetworkVideoData or when the chain yields null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.video.NetworkVideoData

class ZV2ResCardVideoData3(
    var videoData: NetworkVideoData? = null
) : ZV2ResCardData3() {

    override fun setFromNetworkData(data: V2RestaurantCardDataType3) {
        super.setFromNetworkData(data)
        val mediaData = data.mediaCarousel?.let { getItemAt(0, it) }?.mediaContent?.mediaData
        videoData = (mediaData as? NetworkVideoData)
    }
}
