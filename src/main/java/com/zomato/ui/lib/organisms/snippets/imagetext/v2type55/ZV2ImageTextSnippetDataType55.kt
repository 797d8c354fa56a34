/*
 * Holds the view-side form of the type-55 snippet that V2ImageTextSnippetView binds. Its text is
 * already wrapped as ZTextData, and it adds spacing configuration support. The companion
 * fromV2Data converts the Gson-parsed V2ImageTextSnippetDataType55 into this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * Most parameters have no default, so every direct construction must pass them all; only
 * spacingConfiguration and gradientColorData default to null.
 */
open class ZV2ImageTextSnippetDataType55(
        val image: ImageData?,
        val title: ZTextData?,
        val subTitle: ZTextData?,
        val rightButton: ButtonData?,
        val bottomSeparator: SnippetConfigSeparator?,
        val bottomText: ZTextData?,
        open val bottomButton: ButtonData?,
        override val bgColor: ColorData?,
        override val borderColor: ColorData?,
        override var cornerRadiusModel: CornerRadiusData?,
        override var shouldShowMargin: Boolean?,
        override var hasElevation: Boolean?,
        override var cornerRadius: Int?,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override val gradientColorData: GradientColorData? = null,
        override val clickAction: ActionItemData?,
        override val secondaryClickActions: List<ActionItemData>?,
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BackgroundStyleData, DecorationMarker {

    // generate zrv data with factory fun to map old data to new data
    companion object {
        /**
         * Copies each field across and renames two of them: separator becomes bottomSeparator and
         * bottomLeftText becomes bottomText. The three texts are wrapped with ZTextData.create,
         * using first argument 47 for the title and 23 for both the subtitle and the bottom text.
         * spacingConfiguration is not copied, so it stays null. Base tracking data is copied onto
         * the new object in also, after construction, so the returned instance already carries it.
         */
        fun fromV2Data(data: V2ImageTextSnippetDataType55): ZV2ImageTextSnippetDataType55 {
            return ZV2ImageTextSnippetDataType55(
                    image = data.image,
                    title = ZTextData.create(47, data.titleData),
                    subTitle = ZTextData.create(23, data.subtitleData),
                    rightButton = data.rightButton,
                    bottomSeparator = data.separator,
                    bottomText = ZTextData.create(23, data.bottomLeftText),
                    bottomButton = data.bottomButton,
                    bgColor = data.bgColor,
                    borderColor = data.borderColor,
                    cornerRadiusModel = data.cornerRadiusModel,
                    shouldShowMargin = data.shouldShowMargin,
                    hasElevation = data.hasElevation,
                    cornerRadius = data.cornerRadius,
                    gradientColorData = data.gradientColorData,
                    clickAction = data.clickAction,
                    secondaryClickActions = data.secondaryClickActions,
            ).also { it.extractAndSaveBaseTrackingData(data) }
        }
    }
}
