/*
 * Tour listener that is also told when a tabbed page has finished loading.
 */
package com.application.zomato.tabbed

import com.zomato.android.book.tour.TourListener

interface TabbedPageListener : TourListener {
    fun onPageLoaded()
}
