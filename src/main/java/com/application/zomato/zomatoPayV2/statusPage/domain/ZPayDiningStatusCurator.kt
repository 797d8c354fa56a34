/*
 * Contract for turning a list of server snippet responses into recycler-view items for the status
 * page.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface ZPayDiningStatusCurator {

    fun curateRvItems(snippets: List<SnippetResponseData>): ArrayList<UniversalRvData>
}
