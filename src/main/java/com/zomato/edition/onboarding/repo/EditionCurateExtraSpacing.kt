package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Left, right and top all use sushi_spacing_extra. Only the bottom is left at Int.MIN_VALUE.
 */
class EditionCurateExtraSpacing : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
