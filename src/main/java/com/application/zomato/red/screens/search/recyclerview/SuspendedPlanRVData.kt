/*
 * Row of view type 107 exposing one suspended plan section as a Java field.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.SuspendedPlanSection
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class SuspendedPlanRVData(@JvmField val data: SuspendedPlanSection) : RecyclerItem {
    override fun getType(): Int = 107
}
