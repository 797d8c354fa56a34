package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left and bottom are real dimensions, while right and top return Int.MIN_VALUE, which differs
 * from a zero offset.
 */
class VideoHorizontalSpacingConfiguration : SpacingConfiguration {

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getRightSpacing(): Int {
        // Int.MIN_VALUE is a marker value, not an offset.
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }
}
