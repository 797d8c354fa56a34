/*
 * Spacing for a V3 type 18 image-text grid snippet, matching type 17: three sides, left, right and
 * top, resolve the base spacing dimension to pixels on each read, and bottom returns
 * Int.MIN_VALUE.
 */
package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GamificationCuratorImplAddV3ImageTextSnippetType18GridSpacing1 : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val bottomSpacing: Int get() = Int.MIN_VALUE

}
