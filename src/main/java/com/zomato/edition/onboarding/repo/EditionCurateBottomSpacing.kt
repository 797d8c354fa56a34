package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the bottom gets sushi_spacing_extra. Left, right and top return Int.MIN_VALUE.
 */
class EditionCurateBottomSpacing : SpacingConfiguration {
    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    override fun getTopSpacing(): Int = Int.MIN_VALUE
}
