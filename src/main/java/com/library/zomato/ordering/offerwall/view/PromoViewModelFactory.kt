/*
 * Creates the PromoFlowViewModel for PromoFragmentV2 from four parts: a Retrofit PromoService2, a
 * repository given the payment and cart fields of the intent model, a weak reference to the
 * fragment as PromoDataFinder, and a snippet interaction provider bound to the fragment's
 * activity.
 */
package com.library.zomato.ordering.offerwall.view

import com.library.zomato.ordering.newpromos.view.PromoDataFinder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl
import com.library.zomato.ordering.newpromos.repo.network.PromoService2
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import java.lang.ref.WeakReference

class PromoViewModelFactory(
        private val model: PromoActivityIntentModel,
        private val fragment: PromoFragmentV2
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new service and repository are built each time create runs.
        val service: PromoService2 = RetrofitHelper.createRetrofitService(PromoService2::class.java, "Zomato")
        val repoTyped = PromoServiceRepoImpl(
                service,
                model.paymentId,
                model.paymentMethodType,
                model.paymentMethodTypeForPromo,
                model.paymentMode,
                model.resId,
                model.cartSubtotal,
                model.businessType ?: PromoActivity.BusinessType.ORDER,
        )

        // The weak reference lets the fragment instance be collected even though the view model
        // can outlive it.
        val fragmentRef = WeakReference<PromoDataFinder>(fragment)

        val promoFlowViewModel = PromoFlowViewModel(
                fragmentRef,
                repoTyped,
                object : SnippetInteractionProvider(
                        fragment.requireActivity(),
                        "key_interaction_source_promo_activity_v2",
                ) {}
                , true)
        // Returns a PromoFlowViewModel whatever modelClass asks for, so this cast holds only when
        // that class is requested.
        return promoFlowViewModel as T
    }
}
