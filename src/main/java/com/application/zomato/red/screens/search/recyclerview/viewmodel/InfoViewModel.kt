/*
 * Holds the TitledTextRVData for an info row; setItem swaps in a non-null item and calls
 * notifyChange.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.TitledTextRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class InfoViewModel : RecyclerItemViewModel<Any?>() {

    /**
     * Starts as empty strings, so a binding gets non-null text before setItem runs.
     */
    var data = TitledTextRVData("", "", "")

    override fun setItem(item: Any?) {

        val rvData = item as TitledTextRVData?

        rvData?.let {
            data = it
            notifyChange()
        }
    }
}
