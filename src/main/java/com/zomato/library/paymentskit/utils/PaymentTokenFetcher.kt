/*
 * Singleton TokenFetcher whose background step runs the blocking token fetch and turns a null
 * token into an empty string.
 */
package com.zomato.library.paymentskit.utils

import payments.zomato.commons.TokenFetcher

object PaymentTokenFetcher : TokenFetcher() {

    override fun doInBackground(): String = PaymentTokenHelper.fetchTokenBlocking().orEmpty()
}
