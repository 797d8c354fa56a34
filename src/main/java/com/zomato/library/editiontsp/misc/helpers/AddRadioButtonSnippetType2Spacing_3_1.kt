/*
 * Spaces this radio-button layout with base-size left and right insets and a top from
 * sushi_spacing_extra, fetched per read; bottom is constant.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddRadioButtonSnippetType2Spacing_3_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Only the top uses the extra dimension here.
     */
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Int.MIN_VALUE, set once.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
