package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the bottom side gets a real gap, which separates stacked filter items.
 */
class FilterItemSpacing : SpacingConfiguration {
    /**
     * Int.MIN_VALUE is returned for left, right and top, never a pixel size.
     */
    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getTopSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getBottomSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
