/*
 * Builds the UI model for a type-5 text snippet from its network form, TextSnippetType5Data.
 * fromNetworkData moves the title's prefix icon into its own field and wraps the title, subtitle
 * and left image in their Z-prefixed UI types. It copies the gradient, background color and click
 * action across, then adds tracking data and the border to the built object. The result serves as
 * a recycler view row that also carries spacing, background and gradient.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * fromNetworkData never sets spacingConfiguration or layoutConfigData, so both stay null until a
 * caller assigns them.
 */
data class ZTextSnippetType5Data(
    val prefixIconData: ZIconData? = null,
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val leftImageData: ZImageData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val clickAction: ActionItemData? = null): BaseSnippetData(),
    SpacingConfigurationHolder,
    UniversalRvData,
    BgColorAware,
    GradientDataProvider {

    companion object {
        fun fromNetworkData(networkData: TextSnippetType5Data): ZTextSnippetType5Data {
            // Move the title's prefix icon into its own field
            val prefixIcon = networkData.titleData?.prefixIcon
            // This writes to the network object itself, so the title built below has no prefix
            // icon. A second call on the same networkData finds null here and gives no prefix
            // icon.
            networkData.titleData?.prefixIcon = null
            // The title and subtitle are given fixed type values, and only the subtitle gets a
            // fixed grey color resource. A null titleData or subtitle1Data is passed through to
            // create as null.
            return ZTextSnippetType5Data(
                prefixIconData = ZIconData.create(prefixIcon),
                titleData = ZTextData.Companion.create(
                    type = 25,
                    textData = networkData.titleData
                ),
                subtitle1Data = ZTextData.Companion.create(
                    type = 23,
                    textData = networkData.subtitle1Data,
                    colorResId = R.color.sushi_grey_600
                ),
                leftImageData = ZImageData.create(networkData.leftImageData),
                gradientColorData = networkData.gradientColorData,
                bgColor = networkData.bgColor,
                clickAction = networkData.clickAction
            ).apply {
                // Tracking data and the border are set inside apply because the constructor takes
                // neither.
                extractAndSaveBaseTrackingData(networkData)
                border = networkData.border
            }
        }
    }
}
