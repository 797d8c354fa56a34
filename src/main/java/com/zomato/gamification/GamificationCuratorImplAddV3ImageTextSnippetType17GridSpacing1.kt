package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Base spacing on left, right and top. Only the bottom stays unset via Int.MIN_VALUE.
 */
class GamificationCuratorImplAddV3ImageTextSnippetType17GridSpacing1 : SpacingConfiguration {
    override fun getLeftSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getRightSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override fun getBottomSpacing(): Int = Int.MIN_VALUE

}
