/*
 * Turns a dine gradient banner section from the network into the model that
 * ZDineGradientBannerView binds. The factory copies the text, image, button and separator fields,
 * styles the section's gradient with a corner radius and border, and fixes spacing and padding
 * from dimension resources. Padding is stored as resource IDs, which the view turns into pixels
 * when it binds.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is optional: the view hides the separator when separatorColor is null, clears its
 * background when gradientColorData is null, and keeps its current padding when layoutConfigData
 * is null.
 */
data class ZDineGradientBannerData(
    val id: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val gradientColorData: GradientColorData? = null,
    val separatorColor: ZColorData? = null,
    val imageData: ImageData? = null,
    val buttonData: ButtonData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val layoutConfigData: LayoutConfigData? = null,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    companion object {
        /**
         * Spacing and padding are the same for every banner; only the gradient's styling depends
         * on the section and on matchParentWidth.
         */
        fun fromNetworkData(networkData: DineGradientBannerSection, matchParentWidth: Boolean) =
            ZDineGradientBannerData(
                id = networkData.id,
                title = ZTextData.create(25, networkData.title),
                subtitle = ZTextData.create(23, networkData.subtitle),
                gradientColorData = networkData.gradientColorData?.apply {
                    // apply changes the section's own gradient object and returns it, so the model
                    // and the section share one instance; when matchParentWidth is false, the
                    // corner radius the gradient came with is left unchanged.
                    if (matchParentWidth)
                        cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat()
                    // A border is added only when the section gives a border color; without one,
                    // the stroke color and width stay as received.
                    networkData.borderColor?.let { borderColor ->
                        strokeColor = borderColor
                        strokeWidth = ResourceHelper
                            .getDimensionPixelOffset(R.dimen.border_stroke_width)
                    }
                },
                separatorColor = networkData.separatorColor?.let {
                    ZColorData.create(colorData = it)
                },
                imageData = networkData.imageData,
                buttonData = networkData.buttonData,
                spacingConfiguration = DineUtils.getSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_macro,
                ),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_extra
                )
            )
    }
}
