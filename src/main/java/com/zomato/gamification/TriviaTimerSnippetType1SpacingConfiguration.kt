/*
 * Spacing for a type 1 trivia timer snippet, the vertical mirror of the side-padded
 * configurations: top and bottom read the base spacing dimension in pixels on each access, and
 * left and right return Int.MIN_VALUE.
 */
package com.zomato.gamification

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TriviaTimerSnippetType1SpacingConfiguration : SpacingConfiguration {
    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() = Int.MIN_VALUE

}
