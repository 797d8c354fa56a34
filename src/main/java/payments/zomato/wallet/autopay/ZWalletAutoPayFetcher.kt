/*
 * Declares the suspend call that fetches the auto-pay page as a Retrofit response.
 */
package payments.zomato.wallet.autopay

import retrofit2.Response

interface ZWalletAutoPayFetcher {
    suspend fun fetchAutoPay(jsonObject: HashMap<String, String>?): Response<ZWalletAutoPayResponseContainer>
}
