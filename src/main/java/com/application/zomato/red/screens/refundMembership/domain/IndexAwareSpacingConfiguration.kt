/*
 * Gives RecyclerView item spacing based on an item's position in the list, with page-side margins
 * left and right and a separate bottom gap for the last item.
 */
package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class IndexAwareSpacingConfiguration(
    val index: Int,
    val curatedList: List<UniversalRvData>
) : SpacingConfiguration {
    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val topSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    /**
     * With three items, index 2 equals lastIndex and gets sushi_spacing_alone, while indexes 0 and
     * 1 get sushi_spacing_page_side.
     */
    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(if (index == curatedList.lastIndex) R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_page_side)
}
