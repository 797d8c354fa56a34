/*
 * Sets extra-size left and right insets and a base-size bottom, each looked up on every read, and
 * leaves the top at a constant.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddTextButtonSnippetType1Spacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Here the top, rather than the bottom, is the stored Int.MIN_VALUE.
     */
    override val topSpacing: Int = Int.MIN_VALUE

    /**
     * Uses a different dimension from the sides.
     */
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)


}
