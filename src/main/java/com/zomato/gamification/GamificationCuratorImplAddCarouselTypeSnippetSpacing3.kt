package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Only the top gets base spacing. The other three sides return Int.MIN_VALUE so they stay unset.
 */
class GamificationCuratorImplAddCarouselTypeSnippetSpacing3 : SpacingConfiguration {
    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    // Int.MIN_VALUE leaves the side's spacing unset
    override fun getBottomSpacing(): Int = Int.MIN_VALUE

    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int = Int.MIN_VALUE

}
