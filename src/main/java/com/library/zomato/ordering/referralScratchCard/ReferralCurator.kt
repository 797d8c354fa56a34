/*
 * Declares one operation that turns a nullable list of snippet responses into a mutable list of
 * list rows.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface ReferralCurator {
    fun curate(list: List<SnippetResponseData>?): ArrayList<UniversalRvData>
}
