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
        // Example: 5 options with collapseCount 3 gives 2, and options 3 and 4 are hidden with
        // their tag views, keeping options 0 to 2 visible. The count is over options, not children.
        val items = data.zMenuGroup.items
        val visibleItemsCount = items.size - (data.zMenuGroup.collapseData.collapseCount ?: 0)
        // When there are no more options than collapseCount, nothing is hidden.
        if (visibleItemsCount < 1) {
            return
        }

        // Hide every option from the collapse count on, with the tag view added before it
        var child = 0
        items.forEachIndexed { index, item ->
            val hide = index >= (data.zMenuGroup.collapseData.collapseCount ?: 0)
            if (item.customisationTag != null) {
                if (hide) radioGroup.getChildAt(child)?.visibility = View.GONE
                child++
            }
            if (hide) radioGroup.getChildAt(child)?.visibility = View.GONE
            child++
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
