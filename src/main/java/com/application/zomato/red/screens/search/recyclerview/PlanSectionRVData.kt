/*
 * Row of view type 105 for one plan section, with a mutable selected flag.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.PlanSectionItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem

// listIndex is accepted but not kept
class PlanSectionRVData(val data: PlanSectionItem,var selected : Boolean,listIndex : Int) : RecyclerItem {
    override fun getType(): Int = 105
}
