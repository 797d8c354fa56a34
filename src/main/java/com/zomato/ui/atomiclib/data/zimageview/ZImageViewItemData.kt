package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * An image row (ImageViewHolder): layout size of the image (null wraps), a fixed size used when
 * both sides are nonzero, the container width (null: from the gravity), margins/paddings/gravity
 * in layoutConfigData, the container colour and the image url.
 */
data class ZImageViewItemData(
    val layoutWidth: Int? = null,
    val layoutHeight: Int? = null,
    val imageUrl: String? = null,
    val backgroundColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val fixedWidth: Int = 0,
    val fixedHeight: Int = 0,
    val scaleType: Int = -1,
    val containerWidth: Int? = null
) : Serializable
