/*
 * Declares the two list steps the booking view uses: curating raw snippets and starting shimmer on
 * items by id.
 */
package com.application.zomato.trBookingFlowV2.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface TrBookingCurator {
    fun curateSnippets(type: String, list: List<*>?): Pair<Pair<String, Int>, List<UniversalRvData>>
    fun applyShimmerToItems(list: ArrayList<*>?, ids: Set<String?>?): ArrayList<Pair<Int, Any>>

}
