package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Returns the same values as EditionCurateTopSpacing: sushi_spacing_extra on top and Int.MIN_VALUE
 * elsewhere.
 */
class EditionCurateTopSpacingAlt : SpacingConfiguration {
    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = Int.MIN_VALUE
}
