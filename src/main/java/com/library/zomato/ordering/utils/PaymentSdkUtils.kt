package com.library.zomato.ordering.utils

/**
 * Whether carts hand payment to the payments kit (set up from the cart's payment_sdk data).
 */
object PaymentSdkUtils {
    /**
     * The payments kit ships with the app, and the other carts set it up whenever the response
     * carries its data, so it is always on.
     */
    @JvmStatic
    fun isPaymentSdkEnabled(): Boolean = true
}
