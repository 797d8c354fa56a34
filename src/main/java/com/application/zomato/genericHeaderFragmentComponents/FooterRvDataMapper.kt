/*
 * Turns a footer snippet into a recycler-view image item. Only FooterSnippetType1Data produces an
 * item, and any other subtype gives null. The image width is fixed to the size_140 dimension, and
 * its height comes from dividing that width by the image's aspect ratio.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.interfaces.FooterRvDataProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class FooterRvDataMapper:FooterRvDataProvider {

    override fun getRvDataFromFooterTypes(footerData: FooterSnippetData): UniversalRvData? {
        when (footerData) {
            is FooterSnippetType1Data -> {
                val height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_140)
                // A missing aspect ratio, or one at or below 0.01, falls back to 1. This keeps the
                // division below from blowing up to a huge or infinite height.
                val aspectRatio = footerData.footerImage?.aspectRatio?.takeIf { it > 0.01f } ?: 1f
                // This is width divided by ratio, truncated. For example, 420 px with ratio 2.0
                // gives 210 px, and ratio 0.5 gives 840 px. The name height is misleading, because
                // that value is passed as fixedWidth.
                val itemHeightWithCal = (height / aspectRatio).toInt()
                val imageUrl = footerData.footerImage?.url ?: ""

                // -2 is wrap content for both view dimensions
                val baseImageData = ZImageViewItemData(
                    layoutWidth = -2,
                    layoutHeight = -2,
                    imageUrl = imageUrl,
                    backgroundColor = ColorData("white", "100"),
                    layoutConfigData = LayoutConfigData(
                        R.dimen.dimen_0,
                        R.dimen.size_150,
                        R.dimen.sushi_spacing_base
                    ),
                    fixedWidth = height,
                    fixedHeight = itemHeightWithCal,
                    scaleType = -1
                )

                return ZImageViewItemRendererData(baseImageData)
            }
        }
        // Any footer type other than FooterSnippetType1Data has no matching item.
        return null
    }
}
