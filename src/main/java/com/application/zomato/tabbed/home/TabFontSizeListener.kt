/*
 * Copies the selected and unselected font sizes into the activity's pager adapter, and does
 * nothing when there is no adapter.
 */
package com.application.zomato.tabbed.home

internal class TabFontSizeListener(
    private val activity: HomeActivity,
) : (TabsFontSizeData) -> Unit {
    override fun invoke(it: TabsFontSizeData) {
        activity.pagerAdapter?.selectedTextSize = it.selectedFontSizeData
        activity.pagerAdapter?.unselectedTextSize = it.unSelectedFontSizeData
    }
}
