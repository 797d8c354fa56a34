/*
 * Holds the payments service and the live data that RetryPaymentCallback writes request results
 * into.
 */
package payments.zomato.paymentkit.retry.repository

import androidx.lifecycle.MutableLiveData
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService

class RetryRepository(val paymentsService: PaymentMethodsService) {

    val resultLiveData = MutableLiveData<Resource<ApiResponse2<RetryPaymentResponse>>>()

    /**
     * Refers to the same object as resultLiveData, exposed under a second name.
     */
    val liveData: MutableLiveData<Resource<ApiResponse2<RetryPaymentResponse>>> = resultLiveData
}
