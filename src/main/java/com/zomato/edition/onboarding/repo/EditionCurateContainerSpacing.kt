package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateContainerSpacing(val item: EditionContainerModel): SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        // shouldShowMargin is nullable, and only an explicit true adds side insets. Null or false
        // return Int.MIN_VALUE rather than zero.
        return if (item.shouldShowMargin == true) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            Int.MIN_VALUE
        }
    }

    override fun getRightSpacing(): Int {
        return if (item.shouldShowMargin == true) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            Int.MIN_VALUE
        }
    }

    /**
     * The top gap is always sushi_spacing_alone, whatever the margin flag says.
     */
    override fun getTopSpacing(): Int {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    }

    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
