/*
 * Gives one snippet layout its spacing: base-size left, right and top insets looked up on every
 * read, and a bottom fixed at Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddCarouselSnippetSpacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * A plain stored value, so it costs no lookup. Negating it gives Int.MIN_VALUE again, because
     * the positive value does not fit in an Int.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
