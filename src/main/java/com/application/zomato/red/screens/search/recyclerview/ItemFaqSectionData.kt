/*
 * List row of view type 103 for one FAQ section item, with a mutable isSelected flag that starts
 * false.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqPlanSectionItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemFaqSectionData(
        val data: FaqPlanSectionItem,
        var isSelected : Boolean = false
) : RecyclerItem, UniversalRvData {
    override fun getType(): Int = 103

}
