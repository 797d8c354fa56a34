/*
 * Builds the payment status view model with its dependencies wired by hand: a network service
 * backs the fetcher, and one mapper instance is shared by the repository and the view model.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusFetcherImpl
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusRepoImpl
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusViewModelImpl
import com.library.zomato.ordering.dine.paymentStatus.domain.PaymentStatusMapperImpl

class DinePaymentStatusViewModelFactory(private val initModel: DinePaymentStatusInitModel) : ViewModelProvider.Factory {
    /**
     * The requested model class is not checked; every call builds fresh dependencies and returns a
     * payment status view model cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = ZomatoNetworkHelper.createService(DineApiService::class.java)
        val fetcher = DinePaymentStatusFetcherImpl(apiService)
        val mapper = PaymentStatusMapperImpl()
        val repo = DinePaymentStatusRepoImpl(initModel, mapper)
        return DinePaymentStatusViewModelImpl(fetcher, mapper, repo) as T
    }
}
