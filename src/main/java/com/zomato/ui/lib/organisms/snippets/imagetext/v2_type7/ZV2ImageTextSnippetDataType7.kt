/*
 * Holds the display model for one image-text snippet and builds it from the network model.
 * fromNetworkData wraps each network field in its UI type and fixes the styling fields that it
 * does not take from the network object. It then hands the network object to the inherited
 * tracking step before returning the instance. spanLayoutConfig is a var, so it can be reassigned
 * after creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every field is nullable or defaulted, so an instance built with no arguments has no content, a
 * rounded background and no circle background.
 */
data class ZV2ImageTextSnippetDataType7(
    val titleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val iconData: ZIconData? = null,
    val tagData: ZTagData? = null,
    val badge: BadgeData? = null,
    val bgColor: ZColorData? = null,
    val bgRounded: Boolean = true,
    val alpha: Float? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val subtitleData: ZTextData? = null,
    val bgCircle: Boolean = false
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, SpanLayoutHolder {

    companion object {
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType7): ZV2ImageTextSnippetDataType7 {
            // bgColor and alpha stay null and bgRounded stays true whatever the network object
            // holds. spacingConfiguration is not passed, so it keeps its null default. Title and
            // subtitle use different first arguments to ZTextData.create.
            val type = ZV2ImageTextSnippetDataType7(
                titleData = ZTextData.create(35, networkData.titleData),
                imageData = ZImageData.create(networkData.imageData),
                iconData = ZIconData.create(networkData.iconData),
                tagData = ZTagData.build(networkData.tagData),
                badge = networkData.badge,
                bgColor = null,
                bgRounded = true,
                alpha = null,
                actionItemData = networkData.actionItemData,
                spanLayoutConfig = networkData.spanLayoutConfig,
                subtitleData = ZTextData.create(23, networkData.subtitleData),
                bgCircle = networkData.bgCircle
            )
            // This runs on the finished instance, so the caller receives it only after this step.
            type.extractAndSaveBaseTrackingData(networkData)
            return type
        }
    }
}
