/*
 * Spacing for a filter section, worked out from the section it is given. Left and right are zero
 * when the section has no filter items and the base spacing otherwise. Top is always the base
 * spacing, and bottom is Int.MIN_VALUE.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class FilterSectionSpacing(private val section: FilterSections) : SpacingConfiguration {
    override val leftSpacing: Int get() {
        // This is checked on each read, so a null or empty filterItemList at that moment gives a
        // zero inset.
        val sectionDimen =
            if (section.filterItemList.isNullOrEmpty()) R.dimen.dimen_0 else R.dimen.sushi_spacing_base
        return ResourceHelper.getDimensionPixelOffset(sectionDimen)
    }

    override val rightSpacing: Int get() {
        val sectionDimen =
            if (section.filterItemList.isNullOrEmpty()) R.dimen.dimen_0 else R.dimen.sushi_spacing_base
        return ResourceHelper.getDimensionPixelOffset(sectionDimen)
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override val bottomSpacing: Int get() {
        return Int.MIN_VALUE
    }
}
