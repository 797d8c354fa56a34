/*
 * Supplies fixed RecyclerView item spacing, with page-side margins on the left, right and bottom
 * and the micro dimension on top only. Each getter resolves its dimension to pixels through
 * ResourceHelper on every read, so no value is cached.
 */
package com.application.zomato.red.screens.refundMembership.domain

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class MicroTopSpacingConfiguration : SpacingConfiguration {
    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val topSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
}
