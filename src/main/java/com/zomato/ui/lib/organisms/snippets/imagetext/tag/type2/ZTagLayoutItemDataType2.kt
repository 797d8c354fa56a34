/*
 * Holds the client-side data for one type-2 tag: texts, image, action, border and background
 * colours, and span layout. fromNetworkData builds it from the network model and then copies the
 * tracking fields across.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class ZTagLayoutItemDataType2(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val borderColorData: ZColorData? = null,
    val bgColorData: ZColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseTrackingData(), UniversalRvData, SpanLayoutHolder {

    companion object {
        fun fromNetworkData(networkData: TagLayoutItemDataType2): ZTagLayoutItemDataType2 {
            val clientData = ZTagLayoutItemDataType2(
                titleData = ZTextData.create(14, networkData.titleData),
                subtitleData = ZTextData.create(12, networkData.subtitleData),
                imageData = ZImageData.create(networkData.imageData),
                actionItemData = networkData.actionItemData,
                borderColorData = ZColorData.create(colorData = networkData.borderColorData),
                bgColorData = ZColorData.create(colorData = networkData.bgColorData),
                spanLayoutConfig = networkData.spanLayoutConfig
            )
            // Tracking data goes on only after construction, because it lives in BaseTrackingData
            // rather than in the constructor parameters.
            clientData.extractAndSaveBaseTrackingData(networkData)
            return clientData
        }
    }
}
