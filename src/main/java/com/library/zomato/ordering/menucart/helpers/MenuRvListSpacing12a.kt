/*
 * Spacing where only the bottom gap comes from a dimension resource, read on each access.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListSpacing12a : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    /**
     * Left, right and top return Int.MIN_VALUE rather than a pixel size.
     */
    override val leftSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = Int.MIN_VALUE
    override val topSpacing: Int
        get() = Int.MIN_VALUE
}
