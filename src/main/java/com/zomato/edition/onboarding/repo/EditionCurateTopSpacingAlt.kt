/*
 * Top-only spacing: topSpacing reads sushi_spacing_extra, and bottom, left and right return
 * Int.MIN_VALUE, giving the same four values as EditionCurateTopSpacing.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateTopSpacingAlt : SpacingConfiguration {
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    override val bottomSpacing: Int get() = Int.MIN_VALUE
    override val leftSpacing: Int get() = Int.MIN_VALUE
    override val rightSpacing: Int get() = Int.MIN_VALUE
}
