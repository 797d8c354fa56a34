/*
 * Chooses between macro-sized spacing and none for left, right and top based on a constructor
 * flag, while bottom is always Int.MIN_VALUE. With shouldAddSpacing true, each of those three
 * sides reads sushi_spacing_macro; otherwise each returns Int.MIN_VALUE.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class EditionCurateMacroSpacing(val shouldAddSpacing: Boolean) : SpacingConfiguration {
    override val leftSpacing: Int get() {
        // The flag is a val fixed at construction, so every read takes the same branch.
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override val rightSpacing: Int get() {
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override val topSpacing: Int get() {
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
