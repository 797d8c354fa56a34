/*
 * Row of view type 112 holding two plans side by side; either plan may be null.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.SearchPlanSectionItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class PlanComparisonRVData(
    val firstPlan : SearchPlanSectionItem?,
    val secondPlan : SearchPlanSectionItem?
) : RecyclerItem {
    override fun getType(): Int = 112
}
