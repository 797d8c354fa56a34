/*
 * Spacing with page-side margins on left and right, mini spacing on top and micro spacing at the
 * bottom. These are the same four resources MenuRvListSpacing18 uses, each read again on every
 * access.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListSpacing19 : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
}
