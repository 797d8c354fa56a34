/*
 * Spacing for a carousel snippet: the top side reads the base spacing dimension in pixels, and
 * bottom, left and right return Int.MIN_VALUE. Each getter re-resolves the resource whenever it is
 * read.
 */
package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GamificationCuratorImplAddCarouselTypeSnippetSpacing3 : SpacingConfiguration {
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    // Int.MIN_VALUE leaves the side's spacing unset
    override val bottomSpacing: Int get() = Int.MIN_VALUE

    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() = Int.MIN_VALUE

}
