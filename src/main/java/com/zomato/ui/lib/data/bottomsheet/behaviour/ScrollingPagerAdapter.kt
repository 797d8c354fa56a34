/*
 * Base pager adapter whose pages are fragments. Whenever a page becomes primary, it records that
 * page's root view group and moves nested scrolling to the first direct child that implements
 * NestedScrollingChild. The previously active child has nested scrolling turned off.
 * setPrimaryItem is final, so subclasses only supply pages, and the two public fields expose the
 * current state.
 */
package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class ScrollingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    var nestedScrollChild: NestedScrollingChild? = null
    var fragmentGroup: ViewGroup? = null

    // Only the primary page's first nested scrolling child keeps nested scrolling enabled
    final override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        val fragment = item as? Fragment
        val fragmentViewGroup = fragment?.view as? ViewGroup
        // A page without a ViewGroup root returns early and leaves both fields as they were.
        fragmentViewGroup?.let { fragmentGroup = it } ?: return
        val newNestedScrollChild = findNestedChild(fragmentViewGroup)
        // The check skips toggling when the same child stays primary. A null result turns off the
        // old child and clears the field.
        if (newNestedScrollChild != nestedScrollChild) {
            nestedScrollChild?.isNestedScrollingEnabled = false
            newNestedScrollChild?.isNestedScrollingEnabled = true
            nestedScrollChild = newNestedScrollChild
        }
    }

    /**
     * Only direct children are scanned, in index order, so a scrolling view nested deeper is never
     * found.
     */
    private fun findNestedChild(fragmentViewGroup: ViewGroup): NestedScrollingChild? {
        val childCount = fragmentViewGroup.childCount
        for (i in 0 until childCount) {
            val childAt = fragmentViewGroup.getChildAt(i)
            if (childAt is NestedScrollingChild) {
                return childAt
            }
        }
        return null
    }
}
