package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2

class ChooseOneViewHolder(
    itemView: View,
    val listener: ChooseOneListener?
) : RecyclerView.ViewHolder(itemView) {

    var customisationData: ChooseOneCustomisationV2Data? = null
    val radioGroup: ZCheckableStripRadioGroupV2 = itemView.findViewById(R.id.radio_group)

    fun hideCollapsedOptions(data: ChooseOneCustomisationV2Data) {
        // Example: 5 options with collapseCount 3 gives 2, and the loop hides indices 4 and 3,
        // keeping 0 to 2 visible.
        val visibleItemsCount = radioGroup.childCount - (data.zMenuGroup.collapseData.collapseCount ?: 0)
        // When there are no more options than collapseCount, nothing is hidden.
        if (visibleItemsCount < 1) {
            return
        }

        // Hide every option from the last one down to the collapse count
        for (i in radioGroup.childCount - 1 downTo (data.zMenuGroup.collapseData.collapseCount ?: 0)) {
            radioGroup.getChildAt(i)?.visibility = View.GONE
        }
    }

    interface ChooseOneListener {

        fun onOptionClicked(
            option: ZMenuGroup?,
            radioIndex: Int
        )
    }

    companion object {
        /**
         * A zero price gives an empty string, so no price is shown. The sign flag is passed only
         * when delta pricing is on and the group's min is above 0.
         */
        fun getFormattedPrice(price: Double, data: ChooseOneCustomisationV2Data): String = if (price == 0.0) ""
        else OrderUtils.formatPriceWithSign(
            data.currency, price, data.isCurrencySuffix,
            (data.enableDeltaPriceCustomisation) && data.zMenuGroup.min > 0
        )
    }
}
