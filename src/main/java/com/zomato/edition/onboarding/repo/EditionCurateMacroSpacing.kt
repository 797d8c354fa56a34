package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * When shouldAddSpacing is false, every side returns Int.MIN_VALUE. When it is true, left, right
 * and top use sushi_spacing_macro. The bottom is Int.MIN_VALUE either way.
 */
class EditionCurateMacroSpacing(val shouldAddSpacing: Boolean) : SpacingConfiguration {
    override fun getLeftSpacing(): Int {
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override fun getRightSpacing(): Int {
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override fun getTopSpacing(): Int {
        return if (shouldAddSpacing) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            Int.MIN_VALUE
        }
    }

    override fun getBottomSpacing(): Int = Int.MIN_VALUE
}
