/*
 * Uses base-size left and right insets and a top from sushi_spacing_extra, each re-resolved on
 * access, and a bottom fixed at construction.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddSliderSnippetType1Spacing_2_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * The top comes from a different dimension than the sides.
     */
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Int.MIN_VALUE.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
