/*
 * Gives one snippet layout its spacing: left, right and top each read the sushi_spacing_base
 * dimension on every access, while bottom is a constant chosen when the object is built.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddAccordionSnippetType5Spacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /**
     * Int.MIN_VALUE (-2147483648) is stored once and never read from resources.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
