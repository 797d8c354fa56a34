/*
 * Spacing for the curate section, with the same values as the basic form spacing: base on top,
 * extra on both sides, and Int.MIN_VALUE at the bottom. The resources are read on each access.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorCurateSpacing: SpacingConfiguration {
    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val bottomSpacing: Int get() = Int.MIN_VALUE
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
}
