/*
 * Spaces this layout with extra-size left and right insets and a base-size top, each fetched on
 * every read. Bottom is the constant Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionEarningsSnippetSpacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * The top uses the base dimension, while both sides use the extra one.
     */
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val bottomSpacing: Int = Int.MIN_VALUE


}
