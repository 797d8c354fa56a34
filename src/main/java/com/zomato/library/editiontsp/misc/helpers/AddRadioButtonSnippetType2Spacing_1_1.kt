/*
 * Uses sushi_spacing_extra for the left, right and top of this radio-button layout, re-read per
 * access, and a constant bottom.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddRadioButtonSnippetType2Spacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Int.MIN_VALUE, assigned once at construction and never taken from resources.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
