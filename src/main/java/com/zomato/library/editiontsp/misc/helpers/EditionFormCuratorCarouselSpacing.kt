/*
 * Spacing for the form curator carousel. Only the top gap is set, to the base sushi spacing, and
 * the other three sides return Int.MIN_VALUE. The top value is read from resources on every
 * access.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorCarouselSpacing: SpacingConfiguration {
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int get() = Int.MIN_VALUE
    override val rightSpacing: Int get() = Int.MIN_VALUE
    override val leftSpacing: Int get() = Int.MIN_VALUE
}
