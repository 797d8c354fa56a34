/*
 * Holds an optional left image, title, subtitle and right tag as a recycler view item. Tracking
 * data comes from BaseTrackingData, and the spacing configuration is mutable and starts as null.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZEditionCrystalSnippetType6Data(
    val leftImage: ZImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val rightTag: ZTagData?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * An empty companion gives extension functions a place to attach.
     */
    companion object
}
