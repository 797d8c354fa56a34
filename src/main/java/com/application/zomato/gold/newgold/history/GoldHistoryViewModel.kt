/*
 * Fetches the gold history tab headers and exposes the result as one-shot LiveData. refresh() adds
 * the current city id to the repository's params map and sends the map as a form body to
 * generic_tabs. GenericTabsCallback then writes the outcome into repo.resource, which tabsLiveData
 * refers to.
 */
package com.application.zomato.gold.newgold.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils

class GoldHistoryViewModel(private val repo: HistoryRepository) : ViewModel() {
    val tabsLiveData: SingleEventLiveData<Resource<HistoryHeaderData>> = repo.resource

    fun refresh() {
        val api = repo.api
        val params = repo.params
        val cityId = LocationController.cityId.toString()
        val callback = GenericTabsCallback(repo)
        // This writes into the repository's own map, so city_id stays in it and is overwritten on
        // each refresh.
        params["city_id"] = cityId
        api.api.fetchGenericTabs(OrderUtils.toFormBuilder(params).build(), NetworkUtils.getLocaleParams())
            .enqueue(callback)
    }

    /**
     * Ignores modelClass and always builds a GoldHistoryViewModel with the given repo.
     */
    class HistoryViewModelFactory(
        private val repo: HistoryRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GoldHistoryViewModel(repo) as T
        }
    }

}
