package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/***
 * Interface definition for the curator
 * which would convert the list of UniversalRvData
 * to the relevant final list according to the page requirement
 */
interface ProMembershipCurator {
    /**
     * Takes the page's snippets; ProMembershipCuratorImpl always returns a list, never null.
     */
    fun curate(items : List<SnippetResponseData>?): List<UniversalRvData>
}
