/*
 * Defines the model the type 73 view binds, plus the converter that builds it from the JSON-parsed
 * V2ImageTextSnippetDataType73. fromV2Data copies fields across, wraps the title and subtitle as
 * ZTextData and copies the tracking data. spacingConfiguration and both line counts keep their
 * null defaults there; they are vars and can be set on the result. Each spacing getter forwards to
 * SpacingConfigurationHolder's own implementation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * tvTitleLines and tvSubTitleLines give the view fixed line counts; null means unlimited lines.
 */
open class ZV2ImageTextSnippetDataType73(
    val imageData: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val stripColor: ColorData?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var hasElevation: Boolean?,
    override var cornerRadius: Int?,
    override var shouldShowMargin: Boolean?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var tvTitleLines: Int? = null,
    var tvSubTitleLines: Int? = null,
    override val gradientColorData: GradientColorData? = null
) : BaseSnippetData(), BackgroundStyleData, UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromV2Data(data: V2ImageTextSnippetDataType73): ZV2ImageTextSnippetDataType73 {
            val resultData = ZV2ImageTextSnippetDataType73(
                imageData = data.imageData,
                titleData = ZTextData.create(23, data.titleData),
                subtitleData = ZTextData.create(23, data.subtitleData),
                stripColor = data.stripColor,
                bgColor = data.bgColor,
                borderColor = data.borderColor,
                cornerRadiusModel = data.cornerRadiusModel,
                hasElevation = data.hasElevation,
                cornerRadius = data.cornerRadius,
                shouldShowMargin = data.shouldShowMargin
            )
            // Tracking data lives in BaseSnippetData rather than in a constructor parameter, so it
            // is copied here from the source object.
            resultData.extractAndSaveBaseTrackingData(data)

            return resultData
        }
    }
    /**
     * The qualified super picks SpacingConfigurationHolder's implementation of the getter, here
     * and in the three below.
     */
    override val bottomSpacing: Int get() {
        return super<SpacingConfigurationHolder>.bottomSpacing
    }

    override val leftSpacing: Int get() {
        return super<SpacingConfigurationHolder>.leftSpacing
    }

    override val rightSpacing: Int get() {
        return super<SpacingConfigurationHolder>.rightSpacing
    }

    override val topSpacing: Int get() {
        return super<SpacingConfigurationHolder>.topSpacing
    }
}
