/*
 * Requests payment hashes from the repository's service and turns each response into a payload
 * that observers use to start a payment. Both methods run on the IO dispatcher, post loadingState
 * true before the network call and false after it, then post the payload with version fixed at 2.
 * The generic path builds its body from the instrument and from entity fields in
 * extraCheckoutParams; the other path delegates body building to PaymentRequestUtils.
 */
package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentActionPayload
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentHashRequestBody
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentActionPayload
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.zomato.commons.common.SingleEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class PaymentsHelperViewModel(
    val repository: PaymentRepository
) : PaymentsHelperBaseViewModel(repository) {

    val paymentActionPayload = MutableLiveData<PaymentActionPayload?>()

    val genericPaymentActionPayload = MutableLiveData<GenericPaymentActionPayload?>()

    val loadingState = SingleEventLiveData<Boolean>()

    fun getGenericPaymentHashResponse(
        instrument: PaymentInstrument,
        cartAmount: Int,
        extraCheckoutParams: HashMap<String, String>?
    ) {
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            loadingState.postValue(true)
            // A null map or a missing entity_id or entity_type key leaves that field null.
            val entityId = extraCheckoutParams?.get("entity_id")
            val entityType = extraCheckoutParams?.get("entity_type")

            // A null paymentMethodId becomes 0 and a null type becomes an empty string; a
            // non-numeric id makes toInt throw, and then no payload is posted.
            val requestBody = GenericPaymentHashRequestBody(
                paymentMethodId = instrument.paymentMethodId?.toInt() ?: 0,
                paymentMethodType = instrument.paymentMethodType ?: "",
                entityId = entityId?.toInt(),
                entityType = entityType,
                amount = cartAmount
            )

            val response = repository.service.generateGenericPaymentHash(requestBody)
            loadingState.postValue(false)
            // The amount goes to the server as an Int but into the payload as a string, for
            // example 250 becomes "250".
            genericPaymentActionPayload.postValue(
                GenericPaymentActionPayload(
                    paymentHash = response.paymentsHash,
                    orderId = response.orderId,
                    instrument = instrument,
                    amount = cartAmount.toString(),
                    extraParam = extraCheckoutParams,
                    version = 2,
                    skipPaymentClientRequest = response.skipPaymentClientRequest
                )
            )
        }
    }

    fun getPaymentHashResponse(
        instrument: PaymentInstrument,
        cartId: String,
        cartAmount: String,
        extraCheckoutParams: HashMap<String, String>?
    ) {
        viewModelScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            loadingState.postValue(true)
            // Only cartId and the instrument shape the request; cartAmount and extraCheckoutParams
            // pass unchanged into the payload.
            val requestBody = PaymentRequestUtils.buildPaymentHashRequestBody(cartId, instrument)

            val response = repository.service.generateZomatoPaymentHash(requestBody)
            loadingState.postValue(false)

            // Here skipPaymentClientRequest is read from the hash meta, not from the top level of
            // the response as in the generic path.
            paymentActionPayload.postValue(
                PaymentActionPayload(
                    paymentHash = response.zomatoPaymentHashMeta,
                    instrument = instrument,
                    amount = cartAmount,
                    extraParam = extraCheckoutParams,
                    version = 2,
                    skipPaymentClientRequest = response.zomatoPaymentHashMeta.skipPaymentClientRequest
                )
            )
        }
    }
}
