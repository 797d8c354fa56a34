/*
 * Holds the PlanDetailRVData for a price row and builds its price label. setItem swaps in non-null
 * data and calls notifyChange, so the binding re-reads getPriceText.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import android.text.TextUtils
import com.application.zomato.red.screens.search.recyclerview.PlanDetailRVData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class PriceViewModel (interaction: PriceInteraction?) : RecyclerItemViewModel<Any?>() {
    var data: PlanDetailRVData = PlanDetailRVData("", "", "", "", "", "", "")

    fun getPriceText(): String {
        val separator = if (!TextUtils.isEmpty(data.duration)) {
            " $"
        } else {
            ""
        }
        // A null price becomes empty. For example, price "99" with a non-empty duration gives "99
        // $", and with a null or empty duration gives "99".
        return (data.price ?: "") + separator
    }

    override fun setItem(item: Any?) {
        val rvData = item as PlanDetailRVData?

        rvData?.let {
            data = it
            notifyChange()
        }
    }

    interface PriceInteraction {
        fun onTap()
    }
}
