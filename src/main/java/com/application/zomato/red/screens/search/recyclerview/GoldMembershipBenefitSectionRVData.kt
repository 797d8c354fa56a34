/*
 * Wraps a type-1 view pager snippet's data as one list row of view type 151, usable as both
 * RecyclerItem and UniversalRvData.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class GoldMembershipBenefitSectionRVData(
        val data: ViewPagerSnippetType1Data
) : UniversalRvData, RecyclerItem {
    override fun getType(): Int = 151
}
