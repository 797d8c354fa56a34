package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * One group of filters in FilterData, holding its options.
 */
class FilterCategory(
    var paramsList: ArrayList<FilterParams> = ArrayList()
) : Serializable

/**
 * One filter option: its shown text, whether it is selected or the default one, and the request
 * params it adds while selected.
 */
class FilterParams(
    var filterText: String? = null,
    var isSelected: Boolean = false,
    var isDefault: Boolean = false,
    var filterParams: HashMap<String, String>? = null
) : Serializable
