package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorCurateSpacing: SpacingConfiguration {
    /**
     * Base spacing on top, extra on both sides, and Int.MIN_VALUE at the bottom.
     */
    override fun getTopSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_extra)
    override fun getLeftSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_extra)
}
