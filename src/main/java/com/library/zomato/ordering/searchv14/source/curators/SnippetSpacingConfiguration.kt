/*
 * Spacing configuration built from four dimension resource IDs, not pixel values. Each getter
 * converts its stored ID to a pixel offset through ResourceHelper on every read, so nothing is
 * cached.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

internal class SnippetSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingLeft)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingRight)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingTop)

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingBottom)
}
