/*
 * Holds the PlanSectionRVData for a plan section row, starting from an empty PlanSectionItem with
 * selected set to false. setItem replaces it and calls notifyChange, and PlanClickHandler sets its
 * selected flag in place.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.data.PlanSectionItem
import com.application.zomato.red.screens.search.recyclerview.PlanSectionRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class PlanViewModel(interaction: PlanInteraction?) : RecyclerItemViewModel<Any?>() {
    var data = PlanSectionRVData(PlanSectionItem(), false, -1)

    override fun setItem(item: Any?) {
        val rvData = item as PlanSectionRVData?

        rvData?.let {
            data = it
            notifyChange()
        }
    }

    interface PlanInteraction {
        fun onAction()
    }
}
