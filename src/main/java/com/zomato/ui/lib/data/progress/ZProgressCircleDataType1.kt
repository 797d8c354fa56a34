/*
 * Holds what a progress-circle snippet in a recycler list shows, and builds it from a
 * ProgressCircleDataType1 through mapFrom. Card, ribbon and footer data are passed through
 * unchanged. Title and subtitle texts are wrapped in ZTextData with the same value 13. The circle
 * model is built only when the source has progress. Spacing, span layout and circle size are left
 * null by mapFrom and can be set later through their var fields.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

/**
 * Only titleData and subTitleData are non-null. The three var fields are the only ones that can be
 * changed after construction.
 */
data class ZProgressCircleDataType1(
    val cardDetailData: ContainerViewData?,
    val ribbonData: RibbonData?,
    val titleData: ZTextData,
    val subTitleData: ZTextData,
    val footerData: TitleBackgroundModel?,
    val progressData: ZProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var progressCircleSize: Int? = null,
) : BaseSnippetData(), UniversalRvData, DecorationMarker, SpacingConfigurationHolder, SpanLayoutHolder {

    companion object {

        fun mapFrom(data: ProgressCircleDataType1): ZProgressCircleDataType1 {
            val cardDetailData = data.cardDetailData
            val ribbonData = data.ribbonData
            val titleData = ZTextData.create(13, data.titleData)
            val subTitleData = ZTextData.create(13, data.subtitleData)
            val footerData = data.footerData
            // If the source has no progress, progressData is null rather than a model with empty
            // values.
            val progressData = data.progress?.let {
                ZProgressCircleModel(
                    progressValue = it.progressValue,
                    titleData = ZTextData.create(13, it.titleData),
                    iconData = it.iconData,
                    subTitleData = ZTextData.create(13, it.subtitleData),
                    activeColor = it.activeColor,
                    inactiveColor = it.inactiveColor
                )
            }
            val mappedData = ZProgressCircleDataType1(
                cardDetailData = cardDetailData,
                ribbonData = ribbonData,
                titleData = titleData,
                subTitleData = subTitleData,
                footerData = footerData,
                progressData = progressData
            )
            // Called on the finished instance so that the returned snippet carries tracking data
            // taken from the source.
            mappedData.extractAndSaveBaseTrackingData(data)
            return mappedData
        }
    }
}
