/*
 * Holds the PlanInfoData for a label row; setItem swaps in a non-null item and calls notifyChange.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.PlanInfoData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class LabelViewModel : RecyclerItemViewModel<Any?>() {

    /**
     * Starts as empty strings, so a binding gets non-null text before setItem runs.
     */
    var data = PlanInfoData("", "", "")

    override fun setItem(item: Any?) {

        val rvData = item as PlanInfoData?

        rvData?.let {
            data = it
            notifyChange()
        }
    }
}
