/*
 * Reads only the bottom from sushi_spacing_macro on each access; left, right and top are the
 * constant Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddSliderSnippetType1Spacing_4_1 : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * The three stored sides are fixed when the instance is created.
     */
    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE

    override val topSpacing: Int = Int.MIN_VALUE
}
