package com.application.zomato.trBookingFlowV2.view

/**
 * Implementations return ((type, latest index), curated list).
 */
interface TrBookingCurator {
    fun curateSnippets(type: String, list: List<*>?): Pair<Pair<String, Int>, List<*>>
    fun applyShimmerToItems(list: ArrayList<*>?, ids: Set<String?>?): ArrayList<*>

}
