package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/***
 * Interface definition for the curator
 * which would convert the list of UniversalRvData
 * to the relevant final list according to the page requirement
 */
interface ProMembershipCurator {
    /**
     * Returns Any?, so callers must cast; ProMembershipCuratorImpl always returns a List and never
     * null.
     */
    fun curate(items : List<UniversalRvData>?): Any?
}
