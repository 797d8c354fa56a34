/*
 * Takes both vertical edges from resources, with sushi_spacing_extra on top and
 * sushi_spacing_macro on the bottom, and leaves left and right at Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionInputTextSnippetType2Spacing_1_3_1 : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * This bottom is looked up on each read, unlike the constant bottoms of most classes here.
     */
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE


}
