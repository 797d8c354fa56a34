/*
 * Decides whether the cart list item at an index gets bottom padding. A donation-options row
 * directly above a separator never gets it, and neither does the final row. Every other row defers
 * to the config's shouldApplyBottomPadding, and gets none when that is null.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

internal class BottomPaddingPredicate(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfig: HomeSpacingConfigV2
): (Int) -> Boolean {
    override operator fun invoke(index: Int): Boolean {
        val item = adapter.getItem(index)
        val nextItem = adapter.getItem(index + 1)
        return when {
            item is ZDonationOptionsData && nextItem is SeparatorItemData -> false
            index == adapter.itemCount - 1 -> false
            else -> homeSpacingConfig.shouldApplyBottomPadding?.invoke(index) ?: false
        }
    }
}
