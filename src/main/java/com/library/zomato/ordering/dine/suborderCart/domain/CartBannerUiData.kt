/*
 * Holds the display data for a cart banner and builds it from a DineSuborderCartButtonBanner. The
 * factory wraps the banner's title, subtitle and image in ZTextData and ZImageData with fixed
 * style values, and passes its gradient through unchanged. The visible flag is mutable and
 * separate from the constructor, so callers can hide a banner after it is built.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartButtonBanner
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

class CartBannerUiData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ZImageData? = null,
    val gradientColor: GradientColorData? = null,
) {
    /**
     * Starts true for every instance, and the factory never sets it.
     */
    var visible: Boolean = true

    companion object Factory {
        /**
         * Returns null for a null banner, so callers get no banner object at all rather than an
         * empty one.
         */
        fun fromButtonBanner(banner: DineSuborderCartButtonBanner?): CartBannerUiData? =
            banner?.let {
                CartBannerUiData(
                    title =
                        ZTextData.create(
                            type = 34,
                            textData = it.title,
                        ),
                    subtitle =
                        ZTextData.create(
                            type = 13,
                            textData = it.subtitle,
                            colorRes = R.color.sushi_black,
                        ),
                    image =
                        ZImageData.create(
                            imageData = it.image,
                            circleFromDecoratorPx = R.color.color_transparent,
                            option = 5,
                        ),
                    gradientColor = it.gradientColorData,
                )
            }
    }
}
