/*
 * Holds the PlanComparisonRVData for a plan comparison row, which starts with both plans null.
 * setItem swaps in a non-null item and calls notifyChange, and the two click handlers read its
 * firstPlan and secondPlan.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.PlanComparisonRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SearchPlanViewModel(interaction: SearchPlanInteraction?) : RecyclerItemViewModel<Any?>() {
    var data = PlanComparisonRVData(null, null)

    override fun setItem(item: Any?) {
        val mItem = item as PlanComparisonRVData?

        mItem?.let {
            data = it
            notifyChange()
        }
    }

    interface SearchPlanInteraction {
        fun onAction()
    }
}
