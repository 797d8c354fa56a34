/*
 * Only the bottom of this vertical layout is resource-backed, using sushi_spacing_base; the top
 * and both sides hold Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionImageTextVerticalSnippetSpacing_1_1 : SpacingConfiguration {
    /**
     * The top is constant here, while the bottom below is looked up on each read.
     */
    override val topSpacing: Int = Int.MIN_VALUE

    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE


}
