/*
 * Fetches auto-pay data by packing query parameters into a JSON body and posting it, with payment
 * headers, to ZWalletUtil's URL.
 */
package payments.zomato.wallet.autopay

import payments.zomato.wallet.commons.utils.ZWalletUtil
import retrofit2.Response

class ZWalletAutoPayRepositoryImpl(private val service: ZWalletAutoPayService) :
    ZWalletAutoPayFetcher {
    override suspend fun fetchAutoPay(queryParameters: HashMap<String, String>?): Response<ZWalletAutoPayResponseContainer> =
        service.fetchAutoPayData(
            ZWalletUtil.buildJsonParams(
                queryParameters ?: mapOf()
            ),
            ZWalletUtil.autoAddDetailsUrl,
            ZWalletUtil.getPaymentHeaders()
        )
}
