package com.application.zomato.zomatoPayV3

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * `SpacingConfiguration` used by `ZomatoPayV3Curator.curateInputTextType3`.
 *
 * Spacing: page side spacing on the left and right; vertical = Int.MIN_VALUE.
 */
class InputTextType3Spacing : SpacingConfiguration {

    /**
     * Left and right read the same dimen, so both side margins always match.
     */
    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    /**
     * Top and bottom both return Int.MIN_VALUE rather than zero; keep the two in step.
     */
    override val bottomSpacing: Int get() = Int.MIN_VALUE

    override val topSpacing: Int get() = Int.MIN_VALUE
}
