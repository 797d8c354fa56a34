package com.application.zomato.pro.planPage.v2.domain

/**
 * Combines a freshly loaded item list with the current one.
 */
interface ProPlanItemMerger {

    /**
     * Lists are untyped, so callers must cast the returned items themselves.
     */
    fun merge(newList: List<*>, oldList: List<*>): ArrayList<*>
}
