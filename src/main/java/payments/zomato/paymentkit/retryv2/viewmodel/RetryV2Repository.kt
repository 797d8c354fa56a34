/*
 * Declares the single suspending call that sends a retry request and returns the raw HTTP
 * response.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

interface RetryV2Repository {

    suspend fun sendRetryRequest(body: FormBody?, queryMap: Map<String, String>?): Response<RetryV2ResponseWrapper>

}
