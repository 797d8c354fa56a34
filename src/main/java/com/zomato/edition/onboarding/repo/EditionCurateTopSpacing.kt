/*
 * Sets only the top side, to sushi_spacing_extra read on each access; bottom, left and right
 * return Int.MIN_VALUE. It is the top-only counterpart of EditionCurateBottomSpacing.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateTopSpacing : SpacingConfiguration {
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int get() = Int.MIN_VALUE
    override val leftSpacing: Int get() = Int.MIN_VALUE
    override val rightSpacing: Int get() = Int.MIN_VALUE
}
