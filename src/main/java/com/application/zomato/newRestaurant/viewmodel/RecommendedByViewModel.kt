/*
 * Holds one row's recommended-by list for bindings, replaced through setItem and announced with
 * notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class RecommendedByViewModel : RecyclerItemViewModel<Any?>() {
    var recommendedByData: ItemRecommendedByData? = null

    /**
     * Never returns null. An index past the list, a missing list and a null entry all give an
     * empty string.
     */
    fun getRecommendedByAt(index: Int): String =
        if ((recommendedByData?.list?.size ?: 0) > index) {
            recommendedByData?.list?.get(index)
        } else {
            ""
        } ?: ""

    override fun setItem(data: Any?) {
        recommendedByData = data as ItemRecommendedByData?
        notifyChange()
    }
}
