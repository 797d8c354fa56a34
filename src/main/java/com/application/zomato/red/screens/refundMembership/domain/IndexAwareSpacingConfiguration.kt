package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class IndexAwareSpacingConfiguration(
    val index: Int,
    val curatedList: List<UniversalRvData>
) : SpacingConfiguration {
    override fun getLeftSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /**
     * The top spacing is Int.MIN_VALUE rather than a pixel dimension like the other sides.
     */
    override fun getTopSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /**
     * The item at curatedList.lastIndex gets sushi_spacing_alone, and all others get page-side
     * spacing. An empty list gives lastIndex -1, so no index matches.
     */
    override fun getBottomSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(if (index == curatedList.lastIndex) R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_page_side)
}
