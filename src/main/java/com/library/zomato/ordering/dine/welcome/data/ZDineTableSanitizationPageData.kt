/*
 * Converts the network sanitization sheet into ZTextData and ZImageData for display, copying
 * pollDelay and stateButton unchanged.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

class ZDineTableSanitizationPageData(
    val pollDelay: Long? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ZImageData? = null,
    val stateButton: DineTableStateButton? = null
) : Serializable {
    companion object {
        /**
         * Title and subtitle go through ZTextData.create with 26 and 15, and the image gets
         * Int.MIN_VALUE plus a transparent color resource; networkData must be non-null, unlike
         * the disclaimer mapper.
         */
        fun getFromNetworkData(networkData: DineTableSanitizationPageData): ZDineTableSanitizationPageData {
            return ZDineTableSanitizationPageData(
                pollDelay = networkData.pollDelay,
                title = ZTextData.Companion.create(26, networkData.title),
                subtitle = ZTextData.Companion.create(15, networkData.subtitle),
                image = ZImageData.create(networkData.image, Int.MIN_VALUE, com.application.zomato.R.color.color_transparent),
                stateButton = networkData.stateButton
            )
        }
    }
}
