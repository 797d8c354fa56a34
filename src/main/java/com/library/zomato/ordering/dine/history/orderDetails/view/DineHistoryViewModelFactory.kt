/*
 * Builds the history view model with its collaborators, creating the API service, order fetcher,
 * section mapper, curator and repository.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryOrderFetcherImpl
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryRepoImpl
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryCuratorImpl
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistorySectionMapperImpl
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryViewModelImpl

class DineHistoryViewModelFactory(private val initModel: DineHistoryInitModel) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService: DineApiService = ZomatoNetworkHelper.createService(DineApiService::class.java)
        val fetcher = DineHistoryOrderFetcherImpl(apiService)
        val mapper = DineHistorySectionMapperImpl()
        val curator = DineHistoryCuratorImpl(mapper)
        val repo = DineHistoryRepoImpl(
            initModel,
            mapper,
            curator
        )

        return DineHistoryViewModelImpl(fetcher, repo) as T
    }
}
