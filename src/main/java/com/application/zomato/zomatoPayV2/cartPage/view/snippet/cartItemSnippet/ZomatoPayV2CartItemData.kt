/*
 * Holds the content for one cart item row: three texts, an icon, an image, a button, the action
 * fired on a button tap, and layout and spacing settings. It also carries a shimmer flag. The view
 * binds it in setData. Any field left null is passed as null to the matching bind helper.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import com.application.zomato.zomatoPayV2.cartPage.data.model.ShowShimmerProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ComparisonHashData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZomatoPayV2CartItemData(
    override val id: String?,
    override val comparisonHash: String?,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val iconData: ZIconData? = null,
    val imageData: ZImageData? = null,
    val buttonData: ButtonData? = null,
    val successAction: ActionItemData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var showShimmer: Boolean = false
) : SpacingConfigurationHolder,
    UniversalRvData,
    IdentifiableData,
    ComparisonHashData,
    ShowShimmerProvider {

    companion object
}
