/*
 * Holds the PlanTextRVData for a search text row, starting from empty strings. setItem swaps in a
 * non-null item and calls notifyChange.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.PlanTextRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SearchItemViewModel : RecyclerItemViewModel<Any?>() {

    var data = PlanTextRVData("", "", "", "", "")

    override fun setItem(item: Any?) {

        val rvData = item as PlanTextRVData?

        rvData?.let {
            data = rvData
            notifyChange()
        }
    }
}
