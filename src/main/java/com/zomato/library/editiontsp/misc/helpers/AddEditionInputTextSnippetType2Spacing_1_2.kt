/*
 * All three of left, right and top use sushi_spacing_extra, fetched again on every access, and the
 * bottom is a stored constant.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionInputTextSnippetType2Spacing_1_2 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * The bottom is Int.MIN_VALUE, held in a field rather than computed.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
