/*
 * Matches the first checkbox spacing class, with the same base-size sides and a constant bottom,
 * except that its top reads sushi_spacing_loose.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddCheckBoxSnippetType2Spacing_2_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * This is the only value that differs from the first checkbox variant.
     */
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    /**
     * Int.MIN_VALUE is held in a field.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
