package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spacing of a section title in the quick-links filter sheet. The title and the pill row below it
 * form one card inset by the page side; a section with no visible pill has no row, so its title
 * closes the card with the bottom spacing itself.
 */
class QuickLinksSectionTitleSpacing(private val section: FilterSections) : SpacingConfiguration {
    override val topSpacing: Int
        get() = 0
    override val bottomSpacing: Int
        get() = if (section.filterItemList.orEmpty().any { it != null && SearchResultCurator.isVisible(it) }) 0
        else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}

/**
 * Spacing of a section's pill row: the lower part of the section card, inset by the page side.
 */
class QuickLinksSectionRowSpacing : SpacingConfiguration {
    override val topSpacing: Int
        get() = 0
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val leftSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    override val rightSpacing: Int
        get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
