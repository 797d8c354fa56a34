/*
 * Maps refresh status changes onto the cart repository. Loading and error update the menu checkout
 * button state, and success reloads the cart with defaults.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource

class ResultRefreshObserver(private val fragment: BaseCartFragment) : (Resource.Status) -> Unit {
    override fun invoke(it: Resource.Status) {
        fragment.viewModel?.apply {
            when (it) {
                Resource.Status.LOADING -> { cartRepo.menuCheckoutButtonLiveData.postValue(Resource.loading(null)) }
                Resource.Status.SUCCESS -> {
                    cartRepo.loadCartWithDefaults()
                    // isLoading is cleared only on success, and loading or error leave it as it
                    // was.
                    isLoading = false
                }
                // An error posts an empty message with null data, and any other status is ignored.
                Resource.Status.ERROR -> { cartRepo.menuCheckoutButtonLiveData.postValue(Resource.error("", null)) }
                else -> {}
            }
        }
    }
}
