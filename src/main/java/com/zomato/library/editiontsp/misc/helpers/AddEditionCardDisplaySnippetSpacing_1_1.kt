/*
 * Reverses the usual pattern: only the bottom is read from resources, using sushi_spacing_extra,
 * and the top and sides are constants.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionCardDisplaySnippetSpacing_1_1 : SpacingConfiguration {

    /**
     * Each read makes a new ResourceHelper lookup.
     */
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * These three sides share Int.MIN_VALUE, which is fixed at construction.
     */
    override val topSpacing: Int = Int.MIN_VALUE

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE
}
