/*
 * Gives gold refund info bottom sheet items fixed spacing: page-side padding left and right, none
 * top and bottom. Each getter resolves its dimension resource again on every read.
 */
package com.application.zomato.red.screens.cancelmembership.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class BottomSheetGoldRefundInfoSpacingConfiguration : SpacingConfiguration {
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
}
