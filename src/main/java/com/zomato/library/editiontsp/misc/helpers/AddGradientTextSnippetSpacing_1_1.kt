/*
 * All four edges are resource-backed here: top and bottom use sushi_spacing_base and left and
 * right use sushi_spacing_extra. None returns the Int.MIN_VALUE constant seen elsewhere.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddGradientTextSnippetSpacing_1_1 : SpacingConfiguration {

    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * The horizontal insets come from a different dimension than the vertical ones, so the two
     * pairs can be tuned separately.
     */
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
}
