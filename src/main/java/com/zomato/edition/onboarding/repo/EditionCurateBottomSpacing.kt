/*
 * Sets only the bottom side, to sushi_spacing_extra; left, right and top all return Int.MIN_VALUE.
 * The bottom getter looks up the resource on each read.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateBottomSpacing : SpacingConfiguration {
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val leftSpacing: Int get() = Int.MIN_VALUE
    override val rightSpacing: Int get() = Int.MIN_VALUE
    override val topSpacing: Int get() = Int.MIN_VALUE
}
