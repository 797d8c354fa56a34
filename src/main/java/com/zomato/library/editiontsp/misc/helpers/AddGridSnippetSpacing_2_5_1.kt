/*
 * Only the horizontal insets come from resources, both using sushi_spacing_pico on each read; top
 * and bottom are constants.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddGridSnippetSpacing_2_5_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    /**
     * Both vertical sides are stored once as Int.MIN_VALUE.
     */
    override val topSpacing: Int = Int.MIN_VALUE

    override val bottomSpacing: Int = Int.MIN_VALUE


}
