/*
 * Adapts ImageTextData to the image-and-title provider used for header bottom items, sizing the
 * icon and styling the title once at construction.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.application.zomato.R
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageAndTitleProvider
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData

class HeaderImageTextItem(
    data: ImageTextData
) : ZImageAndTitleProvider {

    override val zImageData: ZImageData?
    override val zTitleData: ZTextData?

    init {

        val iconSize = ResourceUtils.getDimensionOffset(R.dimen.size16)
        val ar = data.imageData?.aspectRatio ?: 1f

        // The height is fixed at size16 and the width scales with the aspect ratio. For example, a
        // 40px icon at ratio 1.5 is 60 wide, truncated by toInt.
        val iconDimen = SimpleImageDimension(
            (iconSize * ar).toInt(),
            iconSize
        )

        // Explicit dimensions are attached only when an image url is present.
        zImageData = ZImageData.create(imageData = data.imageData, imageDimensionInterface = if (data.imageData?.url!=null) iconDimen else null)

        zTitleData = ZTextData.create(
            22,
            textData = data.titleData,
            colorResId = R.color.sushi_white
        )

    }

}
