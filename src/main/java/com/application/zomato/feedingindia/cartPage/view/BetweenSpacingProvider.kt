/*
 * Computes the pixel gap after each cart list item by looking at that item and the one after it in
 * the adapter. A few type pairs get fixed dimension resources. Every other pair falls back to the
 * shared home spacing config, the same config the other predicates and providers in this package
 * consult.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class BetweenSpacingProvider(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfig: HomeSpacingConfigV2
): (Int) -> Int{
    override operator fun invoke(index: Int): Int {
        var spacing =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        val item = adapter.getItem(index)
        // For the last index this reads index + 1; if the adapter returns null there, every is
        // test fails, so the negated check on the first branch still matches.
        val nextItem = adapter.getItem(index + 1)
        // Branches are tried in order and the first matching pair wins. In the fallback,
        // betweenSpacing decides whenever conditionalBottomSpacing is absent or yields null.
        when {
            // These pairs keep the default loose spacing
            item is ZDonationOptionsData && nextItem !is SeparatorItemData -> Unit
            item is TitleRvData && nextItem is ZDonationOptionsData -> Unit
            item is SeparatorItemData && nextItem is TitleRvData -> Unit
            item is ZInputTypeData && nextItem is CitizenShipCheckbox -> {
                spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is ImageTextSnippetDataType12 && nextItem is SeparatorItemData -> {
                spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            else -> spacing = (
                homeSpacingConfig.conditionalBottomSpacing?.invoke(index)
                    ?: homeSpacingConfig.betweenSpacing.invoke(index)
            )
        }
        return spacing
    }
}
