/*
 * Gives cart rows base spacing on the left and right and femto spacing above and below. The
 * getters read the dimension on every access. The vertical values use pixel offset, which
 * truncates instead of rounding up.
 */
package com.library.zomato.ordering.menucart.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CartDataCuratorSpacingConfiguration: SpacingConfiguration {

    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
}
