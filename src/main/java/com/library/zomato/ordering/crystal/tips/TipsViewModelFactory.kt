/*
 * Builds the tips cart view model with its dependencies wired in order: a network service, a
 * repository over that service, and a payment helper that shares the repository and holds the
 * sheet context weakly. Whatever modelClass is requested, it returns a TipsCartVMImpl seeded with
 * the sheet's initModel.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.crystal.network.TipsApi
import java.lang.ref.WeakReference

class TipsViewModelFactory(private val bottomSheet: TipsCartBottomSheet) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = ZomatoNetworkHelper.createService(TipsApi::class.java)
        val repo = TipsRepositoryImpl(api)
        // The weak reference lets the helper reach the context without keeping the sheet's host
        // alive. The context is read when the model is created and may be null if the sheet is not
        // attached.
        val paymentHelper = TipsCartPaymentHelperImpl(WeakReference<Context>(bottomSheet.context), repo)
        return TipsCartVMImpl(bottomSheet.initModel, repo, paymentHelper) as T
    }
}
