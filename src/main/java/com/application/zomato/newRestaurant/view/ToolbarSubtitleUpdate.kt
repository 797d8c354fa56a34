/*
 * Sets the toolbar subtitle from the restaurant's header subtitle, or empty text when the metadata
 * or subtitle is null, then fades in the title, subtitle and menu fab through showViews.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.data.RestaurantMetaData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

private class ToolbarSubtitleUpdate(
    private val helper: ResMenuCartToolbarSectionHelper,
    private val resMetaData: RestaurantMetaData?,
) : () -> Unit {
    override fun invoke() {
        helper.subtitleView?.bindTextDataWithDefaults(
            ResMenuCartToolbarSectionHelper.buildTextData(
                resMetaData?.headerSubtitle ?: ""
            )
        )

        ResMenuCartToolbarSectionHelper.showViews(
            helper,
            arrayOf(
                helper.titleView,
                helper.subtitleView,
                helper.menuFragment?.run { menuFab }))
    }
}
