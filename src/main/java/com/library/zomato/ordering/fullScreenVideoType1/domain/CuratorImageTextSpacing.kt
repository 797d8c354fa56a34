package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Both sides use the page-side dimension, and the top uses loose spacing.
 */
class CuratorImageTextSpacing: SpacingConfiguration {

    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    }

    override fun getBottomSpacing(): Int {
        // The bottom is the only side not taken from a dimension resource.
        return Int.MIN_VALUE
    }
}
