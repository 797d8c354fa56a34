/*
 * Spaces a container layout with sushi_spacing_extra on the left, right and top. Each value is
 * resolved through ResourceHelper whenever it is read.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class AddContainerSnippetSpacing_1_1 : SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Bottom is the constant Int.MIN_VALUE rather than a resource size, and it is set once per
     * instance.
     */
    override val bottomSpacing: Int = Int.MIN_VALUE


}
