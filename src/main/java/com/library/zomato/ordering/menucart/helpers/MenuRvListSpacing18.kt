/*
 * Spacing with page-side margins on left and right, a top gap from the mini dimension and a bottom
 * gap from the micro dimension. Each value is looked up through ResourceHelper on every read, not
 * cached.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListSpacing18 : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
}
