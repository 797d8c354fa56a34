/*
 * Applies sushi_spacing_extra to left, right and top, and Int.MIN_VALUE to bottom. It matches
 * EditionCurateAloneTopSpacing except that top uses sushi_spacing_extra instead of
 * sushi_spacing_alone.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateExtraSpacing : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
