/*
 * Carries a recycler row (UniversalRvData) with a pure-veg flag, the available filter items, a
 * colour config and veg-filter tooltip text. Search icon visibility, search bar data, the
 * background colour resource and isTracked are var, so they can change after construction.
 * defaultBgColorInt holds a colour resource id, not a colour value.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.application.zomato.R
import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData

class MenuFilterSearchData constructor(
    val pureVeg: Boolean,
    val availableFilters: List<FilterObject.FilterItem>?,
    val colorConfig: FilterSearchColorConfig? = null,
    var searchIconVisibility: Boolean = true,
    var searchBarData: SearchBarData? = null,
    var defaultBgColorInt: Int = R.color.sushi_indigo_050,
    val vegFilterTooltipText: String? = null,
    var isTracked: Boolean = false) : UniversalRvData
