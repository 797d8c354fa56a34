/*
 * Combines the view model's cartUpdated flag with each cart-calculation resource into one boolean,
 * which is true only when the cart is updated and the resource is not loading.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class FreebieItemStateObserver(
    private val liveData: MediatorLiveData<Boolean>,
    private val viewModel: CartFragmentViewModel
) : Function1<Resource<out CalculateCart>?, Unit> {

    override fun invoke(resource: Resource<out CalculateCart>?) {
        // A null resource counts as not loading, so the result is then just cartUpdated.
        liveData.value = viewModel.cartUpdated && resource?.status != Resource.Status.LOADING
    }
}
