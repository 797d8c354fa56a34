/*
 * Supplies pixel spacing for a SpacingConfiguration: left, right and top share the base dimension,
 * while bottom returns the minimum Int instead of a resource size.
 */
package com.zomato.library.editiontsp.dashboard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GenericBannerSpacingConfiguration : SpacingConfiguration {
    /**
     * Resolved on each read; nothing is cached.
     */
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int
        get() = Int.MIN_VALUE
}
