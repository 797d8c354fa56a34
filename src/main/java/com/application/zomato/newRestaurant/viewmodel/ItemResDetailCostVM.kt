/*
 * Row view model for the cost item. setItem casts the item to CostDataHolder, stores it and
 * notifies observers. The tooltip helper is created on first access.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ItemResDetailCostVM : RecyclerItemViewModel<Any?>() {

    var costData: CostDataHolder? = null

    override fun setItem(item: Any?) {
        costData = item as CostDataHolder?
        notifyChange()
    }

    val tooltipHelper: NitroTooltipHelper by lazy { NitroTooltipHelper() }

}
