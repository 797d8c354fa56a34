/*
 * Spacing for a filter item: the bottom is the base spacing dimension in pixels, and the other
 * three sides return Int.MIN_VALUE.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class FilterItemSpacing : SpacingConfiguration {
    override val leftSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val rightSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        // This is read from resources on every access, so no pixel value is cached here.
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
