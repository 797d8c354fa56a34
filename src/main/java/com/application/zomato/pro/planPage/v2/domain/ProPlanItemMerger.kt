package com.application.zomato.pro.planPage.v2.domain

import com.application.zomato.pro.planPage.v1.data.TabData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Combines a freshly loaded item list with the current one.
 */
interface ProPlanItemMerger {

    /**
     * The snippet list is untyped (raw snippet responses); tabs may be null.
     */
    fun merge(data: List<*>?, tabs: List<TabData>?): ArrayList<UniversalRvData>
}
