package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.view.MotionEvent
import android.view.View

// Stops auto scrolling as soon as the user touches the pager
class ViewPagerTouchListener(
    val snippetData: BaseViewPagerSnippetData<*>,
    val owner: ViewPagerSnippetView<*, *, *, *>): View.OnTouchListener{
    /**
     * Returns false so the pager still handles the touch; factor 1.0 undoes the 5.0 set in
     * setData.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        snippetData.shouldAutoScroll = false
        owner.viewPager.setScrollDurationFactor(1.0)
        return false
    }
}
