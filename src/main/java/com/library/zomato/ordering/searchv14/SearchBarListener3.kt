/*
 * Callback contract that hands over new, possibly null, search bar data.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.tab.SearchBarData

interface SearchBarListener3 {
    fun onSearchBarUpdated(data: SearchBarData?)
}
