/*
 * Extends the selection listener with a callback giving a filter item and its selection state.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

interface FilterItemListener2<T> : FilterItemSelectionListener<T> {
    fun onItemSelected(item: FilterObject.FilterItem, isSelected: Boolean)
}
