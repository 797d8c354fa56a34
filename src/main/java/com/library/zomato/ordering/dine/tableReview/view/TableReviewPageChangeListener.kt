/*
 * Tells the table review view model to remove the item at each newly selected pager position.
 */
package com.library.zomato.ordering.dine.tableReview.view

import androidx.viewpager.widget.ViewPager

class TableReviewPageChangeListener(private val fragment: DineTableReviewFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel?.removeItemAt(position)
    }
}
