/*
 * Holds what one capsule row needs: texts, icon, image, capsule styling, currency comma type,
 * click action, layout and spacing. As a SpacingConfigurationHolder its spacingConfiguration is
 * what CartSpacingProvider reads, and CapsuleViewRenderer is keyed to this class; id and
 * comparisonHash come in through UniversalRvData and ComparisonHashData.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.capsule.CapsuleData

/**
 * Every field but id and comparisonHash defaults to null, so callers name only what a capsule
 * uses.
 */
class ZomatoPayV2CapsuleData(override val id: String?,
                             override val comparisonHash: String?,
                             val titleData: ZTextData ?= null,
                             val subtitleData: ZTextData ?= null,
                             val iconData: ZIconData ?= null,
                             val imageData: ZImageData?= null,
                             val capsuleData: CapsuleData?= null,
                             val currencyCommaType: Int?= null,
                             val clickActionData: ActionItemData ?= null,
                             val layoutConfigData: LayoutConfigData?= null,
                             override val spacingConfiguration: SpacingConfiguration? = null) : UniversalRvData, SpacingConfigurationHolder, ComparisonHashData {
    companion object {

    }
}
