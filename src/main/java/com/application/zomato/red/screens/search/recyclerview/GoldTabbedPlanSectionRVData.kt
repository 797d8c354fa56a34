/*
 * Wraps a type-2 view pager snippet's data as one list row of view type 152, usable by both
 * adapter interfaces.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class GoldTabbedPlanSectionRVData(
        val data: ViewPagerSnippetType2Data
) : UniversalRvData, RecyclerItem {
    override fun getType(): Int = 152
}
