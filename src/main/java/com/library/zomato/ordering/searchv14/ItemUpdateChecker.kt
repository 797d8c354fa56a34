/*
 * Hands the update check for a list item and its domain object to the search view model and
 * returns its answer.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ItemUpdateChecker(private val viewModel: SearchViewModel) : (UniversalRvData, Any) -> Boolean {
    override fun invoke(data: UniversalRvData, domain: Any): Boolean {
        return viewModel.shouldUpdateItem(data, domain)
    }
}
