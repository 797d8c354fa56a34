/*
 * Decides top padding per cart list item. A title gets it only as the first row. Any other item
 * defers to the config's shouldApplyTopPadding, and gets none when that is null.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class TopPaddingPredicate(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfig: HomeSpacingConfigV2
): (Int) -> Boolean {
    override operator fun invoke(index: Int): Boolean {
        return when (adapter.getItem(index)) {
            is TitleRvData -> index == 0
            else -> homeSpacingConfig.shouldApplyTopPadding?.invoke(index) ?: false
        }
    }
}
