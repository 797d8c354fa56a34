/*
 * Builds the cart view model for one fragment by wiring a network service into a repository, then
 * passing that repository, an item builder, a payment helper, the fragment's query map and a
 * snippet interaction provider to it. The payment helper holds the fragment's context only weakly.
 * It reads fragment state at creation time, so the fragment must have its init model set and be
 * attached to an activity before the view model is first requested.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.FeedingIndiaCartApi
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartItemsBuilder
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartRepositoryImpl
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModelImpl
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentHelperImpl
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import java.lang.ref.WeakReference

class CartViewModelFactory(private val fragment: FeedingIndiaCartFragment) : ViewModelProvider.Factory {

    /**
     * Always returns a FeedingIndiaCartViewModelImpl, whatever modelClass is asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val retrofit =
            NetworkHelper.createService<FeedingIndiaCartApi>(
                FeedingIndiaCartApi::class.java
            )
        val repository = FeedingIndiaCartRepositoryImpl(retrofit)
        val itemBuilder = FeedingIndiaCartItemsBuilder()
        val paymentHelper =
            FeedingIndiaCartPaymentHelperImpl(
                WeakReference(fragment.context),
                repository
            )
        // Null when the fragment has no init model yet, so the view model then gets no query map.
        val qrCodeData = fragment.initModel?.queryMap
        val interactionListener =
            object : SnippetInteractionProvider(
                activity = fragment.activity!!, interactionSource = "key_interaction_source_fi_cart"
            ) {}
        return FeedingIndiaCartViewModelImpl(
            repository,
            itemBuilder,
            paymentHelper,
            qrCodeData,
            interactionListener
        ) as T
    }
}
