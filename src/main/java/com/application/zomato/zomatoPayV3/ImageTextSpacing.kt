package com.application.zomato.zomatoPayV3

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * `SpacingConfiguration` used by `ZomatoPayV3Curator.curateV2ImageTextSnippetType10`.
 *
 * Keeps spacing left/right, but resets top/bottom to Int.MIN_VALUE.
 */
class ImageTextSpacing(
    private val left: Int,
    private val right: Int,
) : SpacingConfiguration {
    /**
     * Left and right pass through from the constructor; top and bottom always return Int.MIN_VALUE
     * whatever is passed.
     */
    override val leftSpacing: Int get() = left
    override val rightSpacing: Int get() = right
    override val bottomSpacing: Int get() = Int.MIN_VALUE
    override val topSpacing: Int get() = Int.MIN_VALUE
}
