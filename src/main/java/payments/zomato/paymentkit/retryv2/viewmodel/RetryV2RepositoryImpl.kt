/*
 * Implements the retry repository by handing each request straight to the Retrofit service, so the
 * response reaches the caller unchanged, without any caching.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.api.RetryV2Api
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

class RetryV2RepositoryImpl(val service: RetryV2Api) : RetryV2Repository {

    override suspend fun sendRetryRequest(
        body: FormBody?,
        queryMap: Map<String, String>?
    ): Response<RetryV2ResponseWrapper> {
        // A null query map becomes an empty map, so the service always receives a non-null map; a
        // null body is passed on as is.
        return service.fetchRetryPaymentMethods(body, queryMap ?: emptyMap())
    }

}
