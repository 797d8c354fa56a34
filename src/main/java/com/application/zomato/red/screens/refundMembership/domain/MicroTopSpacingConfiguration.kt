package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left, right and bottom use page-side spacing; only the top uses sushi_spacing_micro.
 */
class MicroTopSpacingConfiguration : SpacingConfiguration {
    override fun getLeftSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override fun getTopSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    override fun getRightSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
}
