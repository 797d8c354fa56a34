/*
 * Contract for requests to scroll to an item described by ScrollToItemActionData.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData

interface ScrollToItemListener {
    fun onScrollToItem(data: ScrollToItemActionData)
}
