/*
 * Builds the checkout cart view model and its collaborators whenever the ViewModelProvider asks
 * for one. A network service feeds a cart fetcher that the view model and the payment helper
 * share. One mapper instance is shared by the cart action mapper and the repository. The fragment
 * goes into the action mapper, and the activity, held weakly, goes into the payment helper.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartFetcherImpl
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartRepoImpl
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartMapperImpl
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCartActionMapper
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartPaymentHelperImpl
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModelImpl
import java.lang.ref.WeakReference

class CheckoutViewModelFactory (
    activity: FragmentActivity,
    private val initModel: DineCheckoutCartInitModel,
    private val fragment: DineCheckoutCartFragment
    ) : ViewModelProvider.Factory {

    /**
     * Kept as a Context so create can wrap it in a WeakReference for the payment helper.
     */
    private val context = activity as Context

    /**
     * modelClass is not consulted: every call returns a new DineCheckoutCartViewModelImpl cast to
     * T and builds a fresh set of collaborators, including a new service.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = ZomatoNetworkHelper.createService(DineApiService::class.java)
        val iDineCheckoutCartFetcher = DineCheckoutCartFetcherImpl(service)
        val coreDataMapper = CheckoutCartMapperImpl()
        val dineCartActionMapper = DineCartActionMapper(coreDataMapper,fragment)
        val iCheckoutCartRepository = DineCheckoutCartRepoImpl(initModel, coreDataMapper,dineCartActionMapper)
        val iPaymentsHelper = DineCheckoutCartPaymentHelperImpl(WeakReference(context),iDineCheckoutCartFetcher)

        return DineCheckoutCartViewModelImpl(
            iDineCheckoutCartFetcher,
            iCheckoutCartRepository,
            iPaymentsHelper
        ) as T
    }
}
