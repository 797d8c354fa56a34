/*
 * Supplies spacing for text sections. Left, right and top all use sushi_spacing_page_side, while
 * bottom uses sushi_spacing_femto. Each value is a getter, so ResourceHelper resolves the
 * dimension to a pixel offset on every read instead of caching it.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class DineTextSectionSpacingConfiguration: SpacingConfiguration {


    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val bottomSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    }

}
