/*
 * Builds the cart list spacing by creating a HomeSpacingConfigV2 from the adapter and a base
 * spacing, then passing its fields and offset check to the base spacing provider.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class FeedingIndiaSpacingConfig private constructor(
    config: HomeSpacingConfigV2
) : BaseSpacingConfigurationProvider(
    config.betweenSpacing,
    { position: Int -> config.shouldApplyOffset(position) },
    config.shouldApplyTopPadding,
    config.shouldApplyBottomPadding,
    config.conditionalBottomSpacing,
    config.conditionalTopSpacing,
    applyOffsetOnVH = config.applyOffsetOnVH,
    bottomPaddingForRow = config.bottomPaddingForRow
) {

    // The private constructor takes the built config, so every superclass argument comes from one
    // instance.
    constructor(adapter: UniversalAdapter) : this(HomeSpacingConfigV2(baseSpacing, adapter))

    companion object {
        // Resolved once when the companion initializes and shared by every instance.
        @JvmField
        val baseSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
