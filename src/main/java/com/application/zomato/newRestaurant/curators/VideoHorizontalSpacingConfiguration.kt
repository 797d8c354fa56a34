/*
 * Gives bottom spacing from sushi_spacing_macro and left spacing from sushi_spacing_page_side,
 * both read through ResourceHelper on each access, while right and top return the fixed constant
 * Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class VideoHorizontalSpacingConfiguration : SpacingConfiguration {

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
