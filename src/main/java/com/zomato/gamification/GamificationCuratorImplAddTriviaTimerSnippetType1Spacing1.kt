package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Base spacing on top and bottom only. Left and right stay unset via Int.MIN_VALUE.
 */
class GamificationCuratorImplAddTriviaTimerSnippetType1Spacing1 : SpacingConfiguration {
    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int = Int.MIN_VALUE

}
