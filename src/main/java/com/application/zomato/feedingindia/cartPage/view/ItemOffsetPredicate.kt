/*
 * Decides by item type alone whether the cart list item at an index gets an offset. Titles,
 * separators and donation options never do, and input fields always do. Any other item defers to
 * the config's shouldApplyOffset, which, unlike the padding hooks, is called without a null
 * fallback.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class ItemOffsetPredicate(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfig: HomeSpacingConfigV2
): (Int) -> Boolean{
    override operator fun invoke(index: Int): Boolean {
        val position = adapter.getItem(index)
        return when (position) {
            is TitleRvData -> false
            is SeparatorItemData -> false
            is ZDonationOptionsData -> false
            is ZInputTypeData -> true
            else -> homeSpacingConfig.shouldApplyOffset.invoke(index)
        }
    }
}
