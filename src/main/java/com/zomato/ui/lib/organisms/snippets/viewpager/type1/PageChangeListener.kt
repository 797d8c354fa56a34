/*
 * On each page selection, restarts the owning view's auto-scroll timer, and when an indicator
 * refresh is pending, reattaches the indicator at index 0 and clears the flag.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import androidx.viewpager.widget.ViewPager

class PageChangeListener(val view: ViewPagerSnippetType1View) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        view.updateAutoScroll(isStart = true)
        view.let {
            if (it.pendingIndicatorUpdate) {
                it.viewPager?.let { viewPager ->
                    it.indicator?.attachToViewPager(0, viewPager)
                    it.pendingIndicatorUpdate = false
                }
            }
        }
    }
}
