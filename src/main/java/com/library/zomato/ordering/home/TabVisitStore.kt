package com.library.zomato.ordering.home

/**
 * Ids of the home tabs the user has selected in this process, marked true on selection.
 */
object TabVisitStore {

    @JvmStatic
    var visitedTabs: HashMap<String, Boolean>? = HashMap()
}
