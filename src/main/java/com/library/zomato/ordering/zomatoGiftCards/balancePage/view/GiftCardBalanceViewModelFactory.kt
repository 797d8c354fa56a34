/*
 * Builds the balance screen's view model by creating a Retrofit service for GiftCardBalanceApi,
 * wrapping it in the repository and passing in the fragment's init model. The requested modelClass
 * is ignored, so this factory only yields GiftCardBalanceVMImpl.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class GiftCardBalanceViewModelFactory(val fragment: GiftCardBalanceFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val retrofitService = RetrofitHelper.createRetrofitService(
            GiftCardBalanceApi::class.java,
            "Zomato"
        )
        val repository = GiftCardBalanceRepositoryImpl(retrofitService)
        // initModel is read at the moment create runs, so the fragment must set it before the view
        // model is first requested.
        return GiftCardBalanceVMImpl(
            repository, fragment.initModel
        ) as T
    }
}
