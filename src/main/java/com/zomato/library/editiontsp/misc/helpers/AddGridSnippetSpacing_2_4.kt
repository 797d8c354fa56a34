/*
 * Lays out one-sidedly: left and top read sushi_spacing_extra, while right and bottom are fixed at
 * Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddGridSnippetSpacing_2_4 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Right stays constant even though left is resource-backed, so the two horizontal insets
     * differ.
     */
    override val rightSpacing: Int = Int.MIN_VALUE

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val bottomSpacing: Int = Int.MIN_VALUE


}
