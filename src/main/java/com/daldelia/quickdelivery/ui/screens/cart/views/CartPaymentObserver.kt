/*
 * On each cart response, asks the fragment to fetch payment methods with the payment options'
 * additional params, or null if any link in that chain is null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse

class CartPaymentObserver<T : Any?>(private val fragment: CartFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val response = t as CartResponse
        fragment.fetchPaymentMethods(
            additionalParams = response.cartData?.getPaymentOptionsDetails()?.getAdditionalParams()
        )
    }
}
