/*
 * Row of view type 106 holding the plan list and a mutable index of the selected plan.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.PlanSectionItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class PlanListRVData(val data: List<PlanSectionItem>,var selectedIndex : Int) : RecyclerItem {
    override fun getType(): Int = 106
}
