/*
 * The only state the checkout cart can be in: a page loaded with data.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData

sealed class CheckoutCartState {
    class PageLoaded(val pageData: DineCheckoutCartPageData) : CheckoutCartState()
}
