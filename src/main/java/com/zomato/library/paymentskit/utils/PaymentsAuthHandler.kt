package com.zomato.library.paymentskit.utils

/** Handles a payments call the server refused (403): a fresh payments token is fetched. */
object PaymentsAuthHandler {

    /** Blocking; call off the main thread. */
    fun onForbiddenResponse() {
        PaymentTokenHelper.fetchTokenBlocking()
    }
}
