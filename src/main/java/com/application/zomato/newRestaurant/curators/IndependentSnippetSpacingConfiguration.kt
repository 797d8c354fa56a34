/*
 * Gives a list item bottom spacing from R.dimen.sushi_spacing_page_side, read through
 * ResourceHelper on every access, while left, right and top all return the fixed constant
 * Int.MIN_VALUE instead of a resource.
 */
package com.application.zomato.newRestaurant.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class IndependentSnippetSpacingConfiguration : SpacingConfiguration {

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
