/*
 * Turns the Gson model ShareSnippetDataType1 into the display model that ShareSnippetView binds.
 * fromNetworkData moves the title's prefix icon into its own field and wraps each text with
 * ZTextData.create, passing a different integer per field. It renames subtitle2 through subtitle4
 * to bottomSubtitle1 through bottomSubtitle3 and copies the button and share text unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * spacingConfiguration is a var, so it can be assigned after construction; fromNetworkData does
 * not pass it, so it starts as null.
 */
open class ZShareSnippetDataType1(
    val titleIconStart: ZIconData? = null,
    val title: ZTextData? = null,
    val subTitle: ZTextData,
    val code: ZTextData,
    val copy: ZTextData?,
    val bottomSubtitle1: ZTextData,
    val bottomSubtitle2: ZTextData,
    val bottomSubtitle3: ZTextData,
    val buttonData: ButtonData?,
    val shareText: String?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(networkData: ShareSnippetDataType1): ZShareSnippetDataType1 {
            // This must run before the run block below, because that block clears prefixIcon on
            // the same network title object.
            val titleIconStart = networkData.titleData?.prefixIcon?.let { ZIconData.create(it) }
            val titleData = networkData.titleData?.run {
                // The prefix icon is shown separately as titleIconStart
                prefixIcon = null
                ZTextData.create(26, networkData.titleData)
            }
            // create accepts the nullable network field and returns a non-null ZTextData, which
            // the non-null constructor parameters such as subTitle and code require.
            val subtitleData = ZTextData.create(15, networkData.subtitleData)
            val codeData = ZTextData.create(35, networkData.code)
            val copyData = ZTextData.create(13, networkData.copy)
            val subtitle1 = ZTextData.create(13, networkData.subtitle2Data)
            val subtitle2 = ZTextData.create(13, networkData.subtitle3Data)
            val subtitle3 = ZTextData.create(12, networkData.subtitle4Data)
            val buttonData = networkData.buttonData
            val shareText = networkData.shareText
            return ZShareSnippetDataType1(titleIconStart, titleData, subtitleData, codeData, copyData, subtitle1, subtitle2, subtitle3, buttonData, shareText).apply {
                // Passes the network object to the BaseTrackingData side of the new instance
                // before it is returned.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
