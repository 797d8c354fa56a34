/*
 * Returns the top spacing in pixels for the cart list item at an index. Type-12 image-text
 * snippets take the config's conditionalTopSpacing, and fall back to betweenSpacing when that is
 * absent or yields null. Every other item gets loose spacing at index 0 and femto spacing at any
 * later index.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

internal class TopSpacingProvider(
    private val adapter: UniversalAdapter,
    private val homeSpacingConfig: HomeSpacingConfigV2
): (Int) -> Int {
    override operator fun invoke(index: Int): Int {
        return when (adapter.getItem(index)) {
            is ImageTextSnippetDataType12 -> {
                homeSpacingConfig.conditionalTopSpacing?.invoke(index)
                    ?: homeSpacingConfig.betweenSpacing.invoke(index)
            }
            else -> {
                if (index == 0) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
        }
    }
}
