/*
 * Holds a pure-veg flag, optional filters and colors, and search icon visibility for one list row.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Not a data class, so equality compares identity; only searchIconVisibility can change after
 * construction.
 */
class DishFilterSearchData(
    val pureVeg: Boolean,
    val availableFilters: List<FilterObject.FilterItem>?,
    val colorConfig: FilterSearchColorConfig? = null,
    var searchIconVisibility: Boolean = true
) : UniversalRvData
