package com.application.zomato.red.screens.cancelmembership.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Page-side margins left and right, with no top or bottom gap. Each value is read from resources
 * on every call.
 */
class BottomSheetGoldRefundInfoSpacingConfiguration : SpacingConfiguration {
    override fun getBottomSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
    override fun getLeftSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override fun getRightSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override fun getTopSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
}
