package com.zomato.library.editiontsp.misc.helpers

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing given as dimen resource ids; each side is resolved to pixels when read. A side left out
 * stays Int.MIN_VALUE (no spacing set), like the other spacing classes of this package.
 */
class EditionSpacingConfiguration(
    leftSpacing: Int = Int.MIN_VALUE,
    rightSpacing: Int = Int.MIN_VALUE,
    topSpacing: Int = Int.MIN_VALUE,
    bottomSpacing: Int = Int.MIN_VALUE
) : SpacingConfiguration {
    private val leftRes = leftSpacing
    private val rightRes = rightSpacing
    private val topRes = topSpacing
    private val bottomRes = bottomSpacing

    override val leftSpacing: Int
        get() = resolve(leftRes)

    override val rightSpacing: Int
        get() = resolve(rightRes)

    override val topSpacing: Int
        get() = resolve(topRes)

    override val bottomSpacing: Int
        get() = resolve(bottomRes)

    private fun resolve(res: Int): Int =
        if (res == Int.MIN_VALUE) Int.MIN_VALUE else ResourceHelper.getDimensionPixelSize(res)
}
