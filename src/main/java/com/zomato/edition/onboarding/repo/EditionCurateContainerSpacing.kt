/*
 * Spacing for an EditionContainerModel item: top is always sushi_spacing_alone and bottom is
 * always Int.MIN_VALUE, while the horizontal sides depend on the model's shouldShowMargin flag.
 * The model is held by reference, so each read of a getter reflects the flag's current value.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateContainerSpacing(val item: EditionContainerModel): SpacingConfiguration {
    override val leftSpacing: Int get() {
        // shouldShowMargin is nullable, and only an explicit true gives sushi_spacing_extra, so
        // null and false both yield Int.MIN_VALUE.
        return if (item.shouldShowMargin == true) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            Int.MIN_VALUE
        }
    }

    override val rightSpacing: Int get() {
        return if (item.shouldShowMargin == true) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            Int.MIN_VALUE
        }
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    }

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
