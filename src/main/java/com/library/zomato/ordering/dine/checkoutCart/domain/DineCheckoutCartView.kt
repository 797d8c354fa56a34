/*
 * Contract for the checkout cart screen: it exposes deeplink query values and an observable page
 * model, and receives actions, errors and states.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel

interface DineCheckoutCartView {

    val deeplinkQueryMap: Map<String, String?>?

    val pageModel: LiveData<DineCheckoutCartPageModel?>

    fun handleActionRequest(action: CheckoutCartAction)

    fun handleActionError(error: CheckoutCartError)

    fun handleActionResult(state: CheckoutCartState)
}
