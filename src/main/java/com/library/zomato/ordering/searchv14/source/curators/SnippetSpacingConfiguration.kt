package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * The arguments are dimension resource ids, not pixels. Each getter resolves its id again on every
 * call.
 */
internal class SnippetSpacingConfiguration(
    private val spacingLeft: Int,
    private val spacingRight: Int,
    private val spacingTop: Int,
    private val spacingBottom: Int
) : SpacingConfiguration {
    override fun getLeftSpacing() = ResourceHelper.getDimensionPixelOffset(spacingLeft)

    override fun getRightSpacing() = ResourceHelper.getDimensionPixelOffset(spacingRight)

    override fun getTopSpacing() = ResourceHelper.getDimensionPixelOffset(spacingTop)

    override fun getBottomSpacing() = ResourceHelper.getDimensionPixelOffset(spacingBottom)
}
