/*
 * Submits a payment through the cart API service: the string map is turned into a JSON body and
 * posted to ZWalletUtil.rechargeUrl with the headers from ZWalletUtil.getPaymentHeaders().
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletPaymentResponseContainer
import retrofit2.Response

class ZWalletPaymentFetcherImpl(val service: ZWalletCartApiService) : ZWalletPaymentFetcher {

    override suspend fun fetchPayment(queryMap: HashMap<String, String>): Response<ZWalletPaymentResponseContainer> {
        return service.submitPayment(
            ZWalletUtil.buildJsonParams(queryMap),
            ZWalletUtil.rechargeUrl, ZWalletUtil.getPaymentHeaders()
        )
    }

}
