package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorCarouselSpacing: SpacingConfiguration {
    /**
     * Only the top edge reads a dimension; bottom, right and left return Int.MIN_VALUE.
     */
    override fun getTopSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = Int.MIN_VALUE
    override fun getLeftSpacing(): Int = Int.MIN_VALUE
}
