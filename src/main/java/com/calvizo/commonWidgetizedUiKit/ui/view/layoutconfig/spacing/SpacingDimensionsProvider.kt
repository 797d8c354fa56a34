/*
 * Answers spacing queries for a list position. Each call fetches the layout details list again,
 * takes the entry at that position and parses its spacing, so every value reflects whatever the
 * fetcher returns at call time.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing

import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.interfaces.LayoutDetailsFetcher
import com.library.zomato.ordering.utils.SearchTextUtils.Companion.parseSpacing
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class SpacingDimensionsProvider(adapter: UniversalAdapter, val layoutDetailsFetcher: LayoutDetailsFetcher) : SpacingHelper(){

    override fun getBetweenSpacing(position: Int): Int? = parseSpacing(getLayoutDetailsAt(position))?.offset
    override fun getBottomSpacing(position: Int): Int? = parseSpacing(getLayoutDetailsAt(position))?.bottom
    override fun getTopSpacing(position: Int): Int? = parseSpacing(getLayoutDetailsAt(position))?.top
    /**
     * Each should-apply check is true only when the matching parsed value is non-null, so a
     * spacing of zero still counts as applied.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean = parseSpacing(getLayoutDetailsAt(position))?.bottom != null
    override fun shouldApplyOffset(position: Int): Boolean = parseSpacing(getLayoutDetailsAt(position))?.offset != null
    override fun shouldApplyTopPadding(position: Int): Boolean = parseSpacing(getLayoutDetailsAt(position))?.top != null
    fun getLayoutDetailsAt(position: Int) = layoutDetailsFetcher.getLayoutDetails()?.get(position)
}
