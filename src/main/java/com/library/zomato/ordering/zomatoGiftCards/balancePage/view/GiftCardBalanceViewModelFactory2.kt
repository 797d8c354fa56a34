/*
 * Builds the gift card balance view model for GiftCardClaimFragment. It wires a Retrofit
 * GiftCardBalanceApi into GiftCardBalanceRepositoryImpl and passes the fragment's initModel along.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.repo.GiftCardBalanceRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class GiftCardBalanceViewModelFactory2(private val fragment: GiftCardClaimFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new API service and repository are created on every create call.
        val api = RetrofitHelper.createRetrofitService(GiftCardBalanceApi::class.java, "Zomato")

        val repo = GiftCardBalanceRepositoryImpl(api)

        // Returns a GiftCardBalanceVMImpl whatever modelClass is requested, cast unchecked to T.
        return GiftCardBalanceVMImpl(
            repo,
                claimInitModel = fragment.initModel
        ) as T
    }
}
