package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the top gets a real size (sushi_spacing_extra). The other three sides return Int.MIN_VALUE.
 */
class EditionCurateTopSpacing : SpacingConfiguration {
    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = Int.MIN_VALUE
}
