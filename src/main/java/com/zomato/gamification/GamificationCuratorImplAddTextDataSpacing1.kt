package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Base spacing on left and right only. Top and bottom stay unset via Int.MIN_VALUE.
 */
class GamificationCuratorImplAddTextDataSpacing1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getRightSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getBottomSpacing(): Int = Int.MIN_VALUE

    override fun getTopSpacing(): Int = Int.MIN_VALUE

}
