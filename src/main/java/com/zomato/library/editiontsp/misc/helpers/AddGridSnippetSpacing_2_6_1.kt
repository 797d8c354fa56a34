/*
 * Reads left and right from sushi_spacing_pico on each access and holds top and bottom at
 * Int.MIN_VALUE, the same values as grid 2_5_1.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddGridSnippetSpacing_2_6_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    /**
     * Constant, set once at construction.
     */
    override val topSpacing: Int = Int.MIN_VALUE

    override val bottomSpacing: Int = Int.MIN_VALUE


}
