/*
 * Builds the display form of an animated snippet. convert passes each parsed
 * AnimatedSnippetDataType1 field through the matching Z-type factory and then copies the base
 * tracking data. ZAnimatedSnippetType1.setData consumes the result. spacingConfiguration starts
 * null until a list sets it.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZAnimatedSnippetDataType1(
    val animatedImage: ZImageData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?,
    val bgColor: ZColorData?,
    val duration: Int?
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData {
    /**
     * Declared in the body, not the constructor, so it takes no part in the data class's equals,
     * hashCode or copy.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    companion object {
        fun convert(data: AnimatedSnippetDataType1): ZAnimatedSnippetDataType1 {
            return ZAnimatedSnippetDataType1(
                animatedImage = ZImageData.create(data.animatedImage),
                titleData = ZTextData.create(25, data.titleData),
                subTitleData = ZTextData.create(23, data.subtitleData),
                bgColor = ZColorData.create(colorData = data.bgColor),
                duration = data.duration
            ).apply {
                // Runs on the newly built object, so tracking fields come from the parsed source
                // instead of the constructor arguments.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }

}
