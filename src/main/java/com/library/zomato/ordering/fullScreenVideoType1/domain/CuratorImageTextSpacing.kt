/*
 * Supplies list spacing in which left and right use the page side dimension and top uses the loose
 * dimension. Each getter resolves its dimension to pixels on every read.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CuratorImageTextSpacing: SpacingConfiguration {

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    }

    /**
     * Unlike the other sides, this returns a fixed constant rather than a resolved dimension.
     */
    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
