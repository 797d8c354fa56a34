package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the bottom gets a real page-side gap; the other sides return the Int.MIN_VALUE marker,
 * which is not a pixel size and is distinct from zero.
 */
class IndependentSnippetSpacingConfiguration : SpacingConfiguration {

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getLeftSpacing(): Int {
        // Int.MIN_VALUE is a marker value, not an offset; do not add or scale it.
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
