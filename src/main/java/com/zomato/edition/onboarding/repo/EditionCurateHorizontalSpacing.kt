package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Insets only the left and right sides, by sushi_spacing_extra. Top and bottom return
 * Int.MIN_VALUE.
 */
class EditionCurateHorizontalSpacing: SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getRightSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override fun getTopSpacing(): Int = Int.MIN_VALUE
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
