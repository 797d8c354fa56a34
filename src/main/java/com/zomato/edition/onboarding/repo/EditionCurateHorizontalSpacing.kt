/*
 * Sets only horizontal spacing: left and right read sushi_spacing_extra from resources on every
 * access, while top and bottom return Int.MIN_VALUE.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateHorizontalSpacing: SpacingConfiguration {
    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    /**
     * Both vertical sides get Int.MIN_VALUE rather than a dimension size.
     */
    override val topSpacing: Int get() = Int.MIN_VALUE
    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
