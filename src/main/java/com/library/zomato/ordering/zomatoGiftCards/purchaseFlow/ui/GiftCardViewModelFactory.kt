/*
 * Builds the gift-card cart view model from a Retrofit API service, a repository, a mapper and a
 * payment helper. The same repository instance goes to both the payment helper and the view model,
 * so they share whatever state it holds. The helper holds the fragment's context only weakly.
 * `create` ignores `modelClass` and always returns the cart view model, cast to the requested
 * type.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardCartApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardCartMapperImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardPurchaseRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartPaymentHelperImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class GiftCardViewModelFactory(private val fragment: GiftCartFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new Retrofit service, and so a new object graph, is built on every `create` call;
        // nothing here caches it.
        val retrofitService = RetrofitHelper.createRetrofitService(
            GiftCardCartApi::class.java,
            "Zomato"
        )

        val repository = GiftCardPurchaseRepositoryImpl(retrofitService)

        val mapper = GiftCardCartMapperImpl()

        // The weak reference keeps the helper from holding the fragment's context alive. If the
        // fragment is not attached, `fragment.context` is null and the reference holds null from
        // the start.
        val helper = GiftCartPaymentHelperImpl(WeakReference<Context>(fragment.context), repository)

        val giftCartViewModel = GiftCartViewModelImpl(repository, mapper, helper, null)

        // Because of erasure this cast is unchecked at runtime. A caller that asks for an
        // incompatible class gets a ClassCastException where it uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return giftCartViewModel as T
    }
}
