/*
 * Reads only the top from sushi_spacing_extra; the remaining three sides return Int.MIN_VALUE.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddEditionInputTextSnippetType2Spacing_1_1_1 : SpacingConfiguration {
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Stored at construction, so these values never depend on resources.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE

    override val leftSpacing: Int = Int.MIN_VALUE

    override val rightSpacing: Int = Int.MIN_VALUE


}
