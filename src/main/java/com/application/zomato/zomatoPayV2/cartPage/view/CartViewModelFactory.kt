/*
 * Builds the cart view model and wires its dependencies from the fragment. One API service feeds a
 * single fetcher, which the repository and the payment helper share. The repository gets the
 * fragment's initModel, and the payment helper holds the fragment's context only through a weak
 * reference. The modelClass argument is never consulted, so every request returns
 * ZomatoPayV2CartViewModelImpl with an unchecked cast to T.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartRepositoryImpl
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartViewModelImpl
import com.application.zomato.zomatoPayV2.cartPage.domain.payment.ZomatoPayV2CartPaymentHelperImpl
import com.application.zomato.zomatoPayV2.ZomatoPayV2Api
import com.application.zomato.zomatoPayV2.cartPage.domain.ZomatoPayV2CartFetcherImpl
import com.application.zomato.zomatoPayV2.cartPage.domain.CartSnippetMapperImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.ref.WeakReference

class CartViewModelFactory(private val cartFragment: ZomatoPayV2CartFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = ZomatoNetworkHelper.createService(ZomatoPayV2Api::class.java)
        val fetcher = ZomatoPayV2CartFetcherImpl(api)
        val mapper = CartSnippetMapperImpl()
        // initModel is read at the moment create runs, not later.
        val repository = ZomatoPayV2CartRepositoryImpl(
            cartFragment.initModel,
            fetcher
        )
        val paymentHelper =
            ZomatoPayV2CartPaymentHelperImpl(
                WeakReference(cartFragment.context),
                fetcher
            )
        return ZomatoPayV2CartViewModelImpl(
            repository,
            mapper,
            paymentHelper
        ) as T
    }
}
