/*
 * Supplies pixel spacing for a SpacingConfiguration: left, right and top resolve the base
 * dimension, and bottom resolves a separate alone dimension, so only the bottom edge differs.
 */
package com.zomato.library.editiontsp.dashboard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class ImageTextType55SpacingConfiguration : SpacingConfiguration {
    /**
     * Each getter calls ResourceHelper on every read rather than storing the pixel size.
     */
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
}
