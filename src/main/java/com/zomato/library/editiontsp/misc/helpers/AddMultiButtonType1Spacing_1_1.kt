/*
 * Pairs base-size left and right insets with a top read from sushi_spacing_alone, each looked up
 * per access; the bottom is a stored constant.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddMultiButtonType1Spacing_1_1: SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * The top uses its own dimension, apart from the sides.
     */
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)

    /**
     * Int.MIN_VALUE, set once.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE
}
