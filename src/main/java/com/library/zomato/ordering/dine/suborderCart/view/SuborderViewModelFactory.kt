/*
 * Builds the suborder cart view model and its collaborators afresh on each create call. A network
 * service feeds one fetcher that is shared by the view model and the payment helper. One curator
 * is shared by the update handler and the data repository, and both also receive the fragment.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartFetcherImpl
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPaymentHelperImpl
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartCuratorImpl
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartUpdateHandlerImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import java.lang.ref.WeakReference

class SuborderViewModelFactory(
    activity: FragmentActivity,
    private val fragment: DineSuborderCartFragment,
    private val repo: MenuCartRepo,
) : ViewModelProvider.Factory {
    /**
     * The activity is kept here as a Context; the payment helper receives it wrapped in a
     * WeakReference.
     */
    private val context: Context = activity

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = ZomatoNetworkHelper.createService(DineApiService::class.java)
        val fetcher = DineSuborderCartFetcherImpl(service)
        val curator = SuborderCartCuratorImpl()
        val paymentHelper = DineSuborderCartPaymentHelperImpl(WeakReference(context), fetcher)
        val updateHandler = SuborderCartUpdateHandlerImpl(curator, fragment)
        val dataRepo = DineSuborderCartRepoImpl(repo, curator, updateHandler, fragment)
        // The requested modelClass is not checked; every call returns this view model cast to T.
        return DineSuborderCartViewModelImpl(fetcher, dataRepo, paymentHelper) as T
    }
}
