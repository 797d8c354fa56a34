package com.library.zomato.ordering.menucart.curator

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class CartDataCuratorSpacingConfiguration: SpacingConfiguration {

    /**
     * Left and right insets use sushi_spacing_base and are read as pixel sizes.
     */
    override fun getLeftSpacing() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override fun getRightSpacing() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Top and bottom insets use sushi_spacing_femto and are read as pixel offsets.
     */
    override fun getTopSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    override fun getBottomSpacing() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
}
