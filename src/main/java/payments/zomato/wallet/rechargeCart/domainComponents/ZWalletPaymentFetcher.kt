/*
 * Abstracts the call that submits a payment, taking its parameters as a string map.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import payments.zomato.wallet.rechargeCart.data.ZWalletPaymentResponseContainer
import retrofit2.Response

interface ZWalletPaymentFetcher {

    suspend fun fetchPayment(queryMap: HashMap<String, String>): Response<ZWalletPaymentResponseContainer>
}
