/*
 * Reports a tapped filter item; the method takes FilterItem regardless of T.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

interface FilterItemSelectionListener<T> {
    fun onFilterItemSelected(item: FilterObject.FilterItem)
}
