/*
 * Spacing for a type 5 multiline text snippet, with the same shape as the other side-padded
 * configurations: left and right use the base spacing dimension in pixels, and top and bottom
 * return Int.MIN_VALUE.
 */
package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class GamificationCuratorImplAddMultilineTextSnippetDataType5Spacing1 : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val bottomSpacing: Int get() = Int.MIN_VALUE

    override val topSpacing: Int get() = Int.MIN_VALUE

}
