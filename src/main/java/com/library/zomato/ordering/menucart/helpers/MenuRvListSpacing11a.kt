/*
 * Gives a list item the same page-side spacing on all four edges. Each getter asks ResourceHelper
 * for the pixel offset on every read instead of storing it in a field, so the value comes from
 * resources whenever the layout asks.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MenuRvListSpacing11a : SpacingConfiguration {
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
