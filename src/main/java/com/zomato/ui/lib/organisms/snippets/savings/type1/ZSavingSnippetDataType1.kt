/*
 * Turns a network savings-snippet payload into view data. fromNetwork maps each optional network
 * container into text, color and separator or button fields. A missing container stays null, and
 * ZSavingSnippetView hides that part. The result also carries the border color and the spacing
 * configuration passed in by the caller.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class ZSavingSnippetDataType1(
    val topContainer: ZSavingSnippetTopContainer? = null,
    val bottomContainer: ZSavingSnippetBottomContainer? = null,
    val borderColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, DecorationMarker {

    companion object {
        /**
         * Only the mapping is done here. The configuration is not read, only stored, and each
         * nested color is converted only when present.
         */
        fun fromNetwork(
            networkData: SavingSnippetDataType1,
            configuration: SpacingConfiguration?
        ): ZSavingSnippetDataType1 {
            // Arguments are passed in constructor order: titleData, subtitle2Data, subtitleData
            val topContainer = networkData.topContainer?.let {
                // The three numbers are type codes passed through to ZTextData.create for each
                // text.
                ZSavingSnippetTopContainer(
                    ZTextData.Companion.create(24, it.titleData),
                    ZTextData.Companion.create(39, it.subtitle2Data),
                    ZTextData.Companion.create(13, it.subtitleData),
                    it.bgColor?.let { color -> ZColorData.create(colorData = color) },
                    it.bottomSeparator?.snippetConfigSeparatorType?.type == "line"
                )
            }
            val bottomContainer = networkData.bottomContainer?.let {
                // The button is passed on unchanged. The view later reads its clickAction when the
                // bottom button is tapped.
                ZSavingSnippetBottomContainer(
                    ZTextData.Companion.create(22, it.titleData),
                    ZTextData.Companion.create(25, it.subtitleData),
                    ZTextData.Companion.create(22, it.subtitle2Data),
                    it.bgColor?.let { color -> ZColorData.create(colorData = color) },
                    it.button
                )
            }
            return ZSavingSnippetDataType1(
                topContainer = topContainer,
                bottomContainer = bottomContainer,
                borderColor = networkData.borderColor?.let { ZColorData.create(colorData = it) },
                spacingConfiguration = configuration
            )
        }
    }
}
