package com.zomato.library.editiontsp.misc.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionFormCuratorCurateBasicFormSpacing: SpacingConfiguration {
    /**
     * Same values as EditionFormCuratorCurateSpacing, but defined separately, so editing one
     * leaves the other unchanged.
     */
    override fun getTopSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_base)
    override fun getBottomSpacing(): Int = Int.MIN_VALUE
    override fun getRightSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_extra)
    override fun getLeftSpacing(): Int = ResourceHelper.getDimen(R.dimen.sushi_spacing_extra)
}
